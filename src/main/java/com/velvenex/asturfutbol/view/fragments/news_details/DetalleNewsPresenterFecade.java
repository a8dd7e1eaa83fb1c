/*
 * Names the fragment presenter facade for news details and adds no methods.
 */
package com.velvenex.asturfutbol.view.fragments.news_details;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface DetalleNewsPresenterFecade extends FragmentPresenterFacade {

}
