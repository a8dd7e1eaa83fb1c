/*
 * Lifecycle points a fragment reports to its presenter: initialized, paused and resumed.
 */
package com.velvenex.asturfutbol.view.fragments;

public interface FragmentPresenterFacade {

    void initialized();

    void paused();

    void resumed();
}
