/*
 * Actions the team screen can ask of its presenter. They cover push subscriptions for a team or a
 * player, checks of stored notification and preference state, stadium data, directions and phone
 * contact. They also cover refreshing by position and opening player, match and section content.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamPlayer;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeam;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface TeamFragmentPresenterFacade extends FragmentPresenterFacade {
	public abstract void registerForPushWihtTeam(Team team);
	public abstract void unRegisterForPushEquipo(Team team);
	public abstract void registerForPushEquipo(Team team);
	/**
	 * Player push methods take the nested RESTTeam.TeamPlayer, whereas selectPlayerData takes the
	 * entities TeamPlayer; these are separate types.
	 */
	public abstract void registerForPushWihtPlayer(RESTTeam.TeamPlayer player);
	public abstract void unRegisterForPushPlayer(RESTTeam.TeamPlayer player);
	public abstract void registerForPushPlayer(RESTTeam.TeamPlayer player);
	public abstract boolean isNotification();
	/**
	 * Team ids are passed as String here, while player and stadium ids are long.
	 */
	public abstract boolean isTeamPreferences(String id_equipo);
	public abstract boolean isPlayerPreferences(long id_jugador);
	public abstract void selectStadiumData(long id_estadio);
	public abstract void directionsPressed(RESTStadium.Stadium stadium);
	public abstract void selectPhoneContact(String phone);
	public abstract void refreshData(int position);
	public abstract void selectPlayerData(TeamPlayer player);
	public abstract void matchPreviewPressed(long matchId);
	public abstract void matchRecordPressed(long matchId);
	public abstract void sectionSelected(int position);
}
