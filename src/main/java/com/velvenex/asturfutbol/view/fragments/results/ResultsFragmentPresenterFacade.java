/*
 * Declares the actions the results screen forwards to its presenter: taps on matches, teams and
 * menu entries, day selection, group refresh, and picker failure.
 */
package com.velvenex.asturfutbol.view.fragments.results;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface ResultsFragmentPresenterFacade extends FragmentPresenterFacade {

    void matchRecordPressed(long matchID);
    void matchPreviewPressed(long matchID);
    void clasificationPressed();
    void calendarPressed();
    void matchDaySelected(int matchDay);
    void teamSelected(long teamID);
    void refreshContentsForSelectedGroup();
    boolean isPublic();
    void closeHelpPressed();
    void pickerFailed();

}
