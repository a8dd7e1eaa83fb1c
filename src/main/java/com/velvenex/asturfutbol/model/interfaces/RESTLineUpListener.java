/*
 * Callback pair that delivers a RESTLineUp result or an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTLineUp;

public interface RESTLineUpListener {

    void startUpReceived(RESTLineUp startUp);
    void startUpReceiveFailed(String errorMessage);

}
