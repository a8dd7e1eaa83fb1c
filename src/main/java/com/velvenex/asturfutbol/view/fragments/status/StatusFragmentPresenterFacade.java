/*
 * Marker interface for the status presenter; it declares nothing beyond FragmentPresenterFacade.
 */
package com.velvenex.asturfutbol.view.fragments.status;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface StatusFragmentPresenterFacade extends FragmentPresenterFacade {
}
