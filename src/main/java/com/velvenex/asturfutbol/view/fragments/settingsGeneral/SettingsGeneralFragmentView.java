/*
 * Callbacks the presenter uses to update the settings screen: a success toast and the selected
 * home layout.
 */
package com.velvenex.asturfutbol.view.fragments.settingsGeneral;

import com.velvenex.asturfutbol.view.fragments.FragmentView;

public interface SettingsGeneralFragmentView extends FragmentView {

    void showToastySuccess (String msg);
    void inicialiceBtnTypeHome (int type);
}
