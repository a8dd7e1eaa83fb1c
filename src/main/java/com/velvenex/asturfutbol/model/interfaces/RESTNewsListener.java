/*
 * Callback pair that delivers a RESTNew result or an error message.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTNew;

public interface RESTNewsListener {

    void newsRetrieved(RESTNew news);

    void newsRetrieveFailed(String errorMessage);

}
