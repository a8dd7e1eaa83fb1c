/*
 * Callbacks the presenter uses to show an error and to redraw the icon list.
 */
package com.velvenex.asturfutbol.view.fragments.settingsIcons;

import com.velvenex.asturfutbol.view.fragments.FragmentView;

public interface SettingsHomeFragmentView extends FragmentView {

    void showError(String msg);
    void recargarRecycler();
}
