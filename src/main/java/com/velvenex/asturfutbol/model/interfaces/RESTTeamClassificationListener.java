/*
 * Callback pair that delivers a RESTTeamClassification result on success, or an error message
 * string when retrieval fails.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTTeamClassification;

public interface RESTTeamClassificationListener {

    void teamClassificationsRetrieved(RESTTeamClassification mRestTeamClassification);

    void teamClassificationsRetrieveFailed(String errorMessage);

}
