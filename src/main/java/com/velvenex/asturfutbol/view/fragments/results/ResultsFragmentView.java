/*
 * Declares what the presenter drives on the results screen: the group title, a picker built from
 * FechaJornada entries, the match list, and the reset and empty states.
 */
package com.velvenex.asturfutbol.view.fragments.results;

import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.model.entities.gson.RESTFechaJornada;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface ResultsFragmentView extends FragmentView {

    void setNameOfGroup(String groupName);
    void setCurrentDayForGroup(int someMatchDay);
    void setItemsForMatchesListView(List<ResultsMatch> items);
    void nonMatchesForSelectedDay(int selectedDayMatchDay);
    /**
     * currentDay is the day the picker should start at.
     */
    void setUpHorizontalPicker(List<RESTFechaJornada.FechaJornada> fechas, int currentDay);
    void resetAdapter();
    void noDataFound();

}
