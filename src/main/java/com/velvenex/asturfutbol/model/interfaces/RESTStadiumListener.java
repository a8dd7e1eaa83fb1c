/*
 * Callback pair that delivers a RESTStadium.Stadium on success, or a failure message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;

public interface RESTStadiumListener {

    void getStadiumDataOK(RESTStadium.Stadium stadium);

    void getStadiumDataKO(String msg);

}
