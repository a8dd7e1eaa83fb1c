/*
 * Presenter operations for the icon-order screen: fetch the icon list, show errors, refresh the
 * list and save a reordered list.
 */
package com.velvenex.asturfutbol.view.fragments.settingsIcons;

import com.velvenex.asturfutbol.utils.DataRecyclerAd.IconsHome;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface SettingsHomeFragmentPresenterFacade extends FragmentPresenterFacade {
    void closeHelpPressed();
    IconsHome getIconos();
    void showMensageError(String msg);
    void recargarRecycler();
    void onChangeListOrden(IconsHome home);
}
