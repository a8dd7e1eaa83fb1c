/*
 * Declares what the settings presenter asks of its view: filling the three spinners, reporting
 * selection indexes back, showing favourite strings, and blocking or unblocking adding.
 */
package com.velvenex.asturfutbol.view.fragments.settings;

import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface SettingsFragmentView extends FragmentView {
    void setItemsForCompetitionsSpinner(List<String>comps);
    void selectCompetitionWithIndex(List<String>comps, int index);
    void setItemsForPhasesSpinner(List<String>phases);
    void selectPhaseWithIndex(List<String>phases, int index);
    void setItemsForGroupsSpinner(List<String>groups);
    void selectGroupWithIndex(List<String>groups, int index);
    void setItemsForFavouriteListView(List<String>items);
    void blockButtons(boolean blocked);


}
