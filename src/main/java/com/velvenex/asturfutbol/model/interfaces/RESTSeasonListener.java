/*
 * Callback pair that delivers a season name string or an error message.
 */
package com.velvenex.asturfutbol.model.interfaces;

public interface RESTSeasonListener {

    void seasonRetrieved(String seasonName);

    void seasonRetrieveFailed(String errorMessage);

}
