/*
 * Declares the events the settings view forwards to its presenter: the three chained selections,
 * adding a favourite, and deleting one by position.
 */
package com.velvenex.asturfutbol.view.fragments.settings;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface SettingsFragmentPresenterFacade extends FragmentPresenterFacade{

    void competitionSelectedAtIndex(int index);
    void phaseSelectedAtIndex(int index);
    void groupSelectedAtIndex(int index);
    void addToFavouritesPressed();
    void deleteFavouriteGroupAtIndex(int index);
    void closeHelpPressed();
}
