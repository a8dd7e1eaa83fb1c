/*
 * Actions the clinics list forwards to its presenter: directions, phone dialing, refresh and the
 * repository's isPublic flag.
 */
package com.velvenex.asturfutbol.view.fragments.clinics;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface ClinicsFragmentPresenterFacade extends FragmentPresenterFacade {

    void directionsPressed(String position);

    void phonePressed(String phone);

    boolean isPublic();

    void onRefresh();
}
