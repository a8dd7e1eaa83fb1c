/*
 * Presenter contract for circulars: a public-mode check, opening a circular's link, load-more and
 * refresh, on top of the fragment contract.
 */
package com.velvenex.asturfutbol.view.fragments.circulars;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface CircularsFragmentPresenterFacade extends FragmentPresenterFacade {
    boolean isPublic();

    void circularPressed(String url);

    void onLoadMore();

    void onRefresh();
}
