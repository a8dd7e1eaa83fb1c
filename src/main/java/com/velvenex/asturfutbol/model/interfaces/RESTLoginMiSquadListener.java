/*
 * Callback pair that delivers a ResponseLogin on success, or a failure message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.Isquad.ResponseLogin;

public interface RESTLoginMiSquadListener {
    void loginReceived(ResponseLogin responseLogin);
    void loginFailed(String msg);

}
