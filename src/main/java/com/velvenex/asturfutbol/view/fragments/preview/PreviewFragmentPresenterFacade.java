/*
 * Actions the preview screen forwards to its presenter, on top of the shared fragment presenter
 * calls.
 */
package com.velvenex.asturfutbol.view.fragments.preview;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface PreviewFragmentPresenterFacade extends FragmentPresenterFacade {

    void calendarIconPressed();

    void locationIconPressed();

    void closeHelpPressed();

    void selectStadiumData(long idStadium);
}
