/*
 * Callback pair that delivers a RESTCompetition result or an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;

public interface RESTPhasesListener {
    void phasesRetrieved(RESTCompetition data);
    void phasesRetrieveFailed(String errorMessage);
}
