/*
 * Marker interface for the store presenter; it declares nothing beyond FragmentPresenterFacade.
 */
package com.velvenex.asturfutbol.view.fragments.store;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface StoreFragmentPresenterFacade extends FragmentPresenterFacade {
}
