/*
 * Lists what the notification screen can ask of its presenter: read the push state, register or
 * unregister the device, unregister one saved club, team, player or competition, reload each saved
 * list, and navigate to a player, a team's group or a competition.
 */
package com.velvenex.asturfutbol.view.fragments.notificaciones;

import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface NotificacionFragmentPresenterFecade extends FragmentPresenterFacade {

    boolean isNotification();

    void registerForPush();

    void unregisterForPush();

    /**
     * Each of the four entity unregister methods sends one item and keeps it, so that the result
     * callback can remove it from its saved list.
     */
    void unRegisterForPushEquipo(RESTTeamsFind.Equipo equipo);

    void unRegisterForPushPlayer(RESTPlayerFind.TeamPlayer player);

    void unRegisterForPushCompeticion(FavouriteEntity type);

    void unRegisterForPushClub(RESTClubFind.Club club);

    void cargarFragmentAddNotificacion();

    void cargarDatosCompeticion();

    void cargarDatosClub();

    void cargarDatosTeam();

    void cargarDatosPlayer();

    void selectedPlayer(RESTPlayerFind.TeamPlayer player);

    void teamSelected(long clubID, long groupID, long phaseID, long competitionID);

    void teamSelectedMoreCompetition(RESTTeamsFind.Equipo team);

    void selectedCompetition(FavouriteEntity favourite);
}
