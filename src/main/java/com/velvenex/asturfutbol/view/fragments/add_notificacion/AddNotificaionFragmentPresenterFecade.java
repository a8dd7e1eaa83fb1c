/*
 * Contract, extending FragmentPresenterFacade, for a presenter that takes list selections by index
 * and checks whether a club, team or player is among the preferences. It also registers or
 * unregisters each of these for push, and receives search text and a type setting.
 */
package com.velvenex.asturfutbol.view.fragments.add_notificacion;

import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface AddNotificaionFragmentPresenterFecade extends FragmentPresenterFacade {
    void competitionSelectedAtIndex(int index);
    void phaseSelectedAtIndex(int index);
    void groupSelectedAtIndex(int index);

    /**
     * Clubs and teams are checked by a String, while players are checked by a numeric id, so
     * callers must pass the form each method expects.
     */
    boolean isClubPreferences(String s);
    boolean isTeamPreferences(String s);
    boolean isPlayerPreferences(long id);
    void registerForPushClub(RESTClubFind.Club club);
    void registerForPushEquipo(RESTTeamsFind.Equipo equipo);
    void registerForPushPlayer(RESTPlayerFind.TeamPlayer teamPlayer);
    /**
     * registerForPushCompeticion takes no argument and has no unregister counterpart here.
     */
    void registerForPushCompeticion();

    void unRegisterForPushClub(RESTClubFind.Club club);
    void unRegisterForPushEquipo(RESTTeamsFind.Equipo equipo);
    void unRegisterForPushPlayer(RESTPlayerFind.TeamPlayer teamPlayer);

    void onChangeTextSearch(String text);

    void cargarFragmentNotificacion();

    void setTipo(int tipoDeFuncion);
}
