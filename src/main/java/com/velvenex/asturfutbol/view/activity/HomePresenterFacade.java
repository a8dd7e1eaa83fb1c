/*
 * Declares the calls the home activity makes on its presenter. These cover lifecycle events, back
 * presses and activity results, choices of competition, phase, group and favourite entity by
 * position, low bar and fragment navigation, push registration, and preference checks.
 * getPresenterForFragment and setChildPresenterAfterPopBackStack hand each fragment view its
 * FragmentPresenterFacade, including after the back stack is popped.
 */
package com.velvenex.asturfutbol.view.activity;

import android.content.Intent;

import com.facebook.rebound.SpringSystem;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

public interface HomePresenterFacade {
    void initialized();
    void resumed();
    void paused();
    void checkFavourites();
    void postRunnable();
    SpringSystem getParentSpringSystem();

    /**
     * Takes the same arguments as Android's Activity.onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void viewIsReadyForNewCompetition(boolean success);

    /* Player preferences */

    void notifPressed(boolean notif, String team);

    boolean isPlayerPreferences(long idPlayer);

    void hideLowBarAnimationFinished();

    /* Modal Player */
    boolean onClickCheckFavorite(boolean option);

    boolean isPaused();

    /**
     * Receives the club, competition, phase, group and news ids as longs, with the news type and
     * read flag as ints.
     */
    void loadNotification(final long clubidLong, final long competitionidLong, final long phaseIdLong,
                          final long groupIdLong, final int newsType, final long newsID, final int hasReadInt);

    boolean isCompetitionPreferences();

    void onbackpressed();

    int getCurrentFrag();

    void seleccionarModoInicial(int fragment);

    /**
     * Called with the fragment view that is shown after a back-stack pop, so it can get its
     * presenter again.
     */
    FragmentPresenterFacade setChildPresenterAfterPopBackStack(FragmentView caller);

    void lowBarButtonAtIndexPressed(int index);

    void loadNewFragmentButtonPressed(int fragOrigin);

    void registerForPushCompeticion();

    void setPublic(boolean status);

    void competitionSelected(int position);

    void groupSelected(int position);

    void phaseSelected(int position);

    void compPhaseGroupTextViewPressed(int competitionPosition);

    void searchTextViewPressed();

    void registerForPushPlayer(RESTPlayer.Player player);

    void favouriteEntitySelected(int position);

    FragmentPresenterFacade getPresenterForFragment(FragmentView fragmentView);
}
