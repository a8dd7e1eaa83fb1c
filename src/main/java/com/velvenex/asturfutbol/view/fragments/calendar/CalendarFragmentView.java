/*
 * Callbacks CalendarFragmentPresenter drives on CalendarFragment: the loading spinner, the group
 * title, calendar rows grouped one inner list per jornada run, and an adapter reset.
 */
package com.velvenex.asturfutbol.view.fragments.calendar;

import com.velvenex.asturfutbol.model.entities.Calendar;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface CalendarFragmentView extends FragmentView {

    @Override
    void showLoading(boolean b);

    void setNameOfGroup(String nameForSelectedGroup);

    void setItemsForCalendarListView(List<List<Calendar>> calendars);

    void resetAdapter();


}
