/*
 * Presenter calls for the calendar screen. Swipe refresh comes from CalendarFragment, while team
 * selection and team URL lookup are delegated to the repository.
 */
package com.velvenex.asturfutbol.view.fragments.calendar;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface CalendarFragmentPresenterFacade extends FragmentPresenterFacade {

    void refreshContentsForSelectedGroup();

    void teamSelected(long teamID);

    String getUrlTeam(long idEquipo);
}
