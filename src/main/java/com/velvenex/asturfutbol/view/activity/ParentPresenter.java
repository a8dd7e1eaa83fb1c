/*
 * Declares what a child presenter can ask of the presenter that hosts it. This includes the
 * Activity and a shared SpringSystem, recording the current fragment id with its ChildPresenter,
 * navigation, the modal player, the low bar, messages and errors, and loading a chosen group.
 */
package com.velvenex.asturfutbol.view.activity;

import android.app.Activity;

import com.facebook.rebound.SpringSystem;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

public interface ParentPresenter {
    Activity getActivity();
    void setCurFrag(int fragID, ChildPresenter fragInstance);
    SpringSystem getParentSpringSystem();

    void loadNewFragmentButtonPressed(int fragOrigin);

    void closeModalPlayer();

    void isHelperPreferences(String s);

    void showDatosModalPlayer(long idPlayer, boolean isFull);

    void openInfoPorteros();

    void showLowBar(boolean isInResults, boolean animate);

    void toastMessage(String message);

    void showErrorWithTitleAndSubtitle(LoadingErrorSweetListener listener, int title, int subtitle, int extraInfo);

    void admonitionSelected(int position);

    void selectedGrupoToLoad(long clubidLong, long competitionidLong, long phaseIdLong);

    /**
     * Same as selectedGrupoToLoad, with a group id added.
     */
    void selectedGrupoForTeamToLoad(long clubidLong, long competitionidLong, long phaseIdLong, long groupIdLong);

    void onbackpressed();

    void postRunnable();
}
