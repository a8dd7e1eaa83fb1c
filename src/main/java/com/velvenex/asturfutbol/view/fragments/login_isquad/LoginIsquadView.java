/*
 * Callback the login presenter makes into its view when login succeeds, passing the server's
 * response.
 */
package com.velvenex.asturfutbol.view.fragments.login_isquad;

import com.velvenex.asturfutbol.model.entities.Isquad.ResponseLogin;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

public interface LoginIsquadView extends FragmentView {
    void loginRecived(ResponseLogin loginResponse);

}
