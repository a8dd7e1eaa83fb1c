/*
 * Callback pair that delivers a RESTScorer result or an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTScorer;

public interface RESTScorersListener {

    void scorersRetrieved(RESTScorer scorer);

    void scorersRetrieveFailed(String errorMessage);
    
}
