/*
 * Callback pair: the success method receives a RESTMatchesPerDay plus an int forceTeamColorId, and
 * the failure method an error message.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTMatchesPerDay;

public interface RESTMatchesListener {

    void matchesRetrieved(RESTMatchesPerDay matchesPerDay, final int forceTeamColorId);

    void matchesRetrieveFailed(String errorMessage);

}
