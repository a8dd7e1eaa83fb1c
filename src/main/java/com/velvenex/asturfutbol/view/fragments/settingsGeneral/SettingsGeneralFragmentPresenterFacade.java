/*
 * Actions the settings fragment can request from its presenter: push registration, switching the
 * home layout, reading the notification flag and opening a section.
 */
package com.velvenex.asturfutbol.view.fragments.settingsGeneral;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface SettingsGeneralFragmentPresenterFacade extends FragmentPresenterFacade {

    void registerForPush();

    void unregisterForPush();

    void changeTypeHome();

    boolean isNotification();

    void closeHelpPressed();

    void cellAtIndexPreseed(int sectionID);
}
