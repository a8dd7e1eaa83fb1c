/*
 * The one call the login screen uses on its presenter: start a login with a user name and
 * password.
 */
package com.velvenex.asturfutbol.view.fragments.login_isquad;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface LoginIsquadPresenterFecade extends FragmentPresenterFacade {
    void loginIsquad(String usuario, String password);
}
