/*
 * Callback pair that delivers a RESTCircular result or an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTCircular;

public interface RESTCircularsListener {

    void circularsRetrieved(RESTCircular circular);

    void circularsRetrieveFailed(String errorMessage);

}
