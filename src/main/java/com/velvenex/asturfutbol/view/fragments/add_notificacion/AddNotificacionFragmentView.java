/*
 * Defines the screen operations the presenter drives: filling the competition, phase and group
 * spinners, setting a spinner's selection by index, blocking the action buttons, showing toasts,
 * and receiving club, team or player search results.
 */
package com.velvenex.asturfutbol.view.fragments.add_notificacion;

import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface AddNotificacionFragmentView extends FragmentView {

    void setItemsForCompetitionsSpinner(List<String> items);
    void setItemsForPhasesSpinner(List<String> items);
    void setItemsForGroupsSpinner(List<String> items);
    void selectCompetitionWithIndex(List<String> items, int index);
    void selectPhaseWithIndex(List<String> items, int index);
    void selectGroupWithIndex(List<String> items, int index);
    /**
     * true blocks the buttons and false unblocks them. The presenter passes false only after a
     * group is chosen.
     */
    void blockButtons(boolean status);
    void showToastySuccess(String message);
    void showToastyWarning(String message);

    /**
     * Called with the club search results the presenter receives.
     */
    void getResultClubSearch(List<RESTClubFind.Club> result);
    void getResultPlayerSearch(List<RESTPlayerFind.TeamPlayer> result);
    void getResultTeamSearch(List<RESTTeamsFind.Equipo> result);
}
