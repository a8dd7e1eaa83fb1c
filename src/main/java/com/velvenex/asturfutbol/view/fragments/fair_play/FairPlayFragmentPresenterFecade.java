/*
 * Presenter calls the fair-play fragment makes: the common fragment lifecycle plus a manual list
 * reload.
 */
package com.velvenex.asturfutbol.view.fragments.fair_play;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface FairPlayFragmentPresenterFecade extends FragmentPresenterFacade {
    void refreshContentsForListView();
}
