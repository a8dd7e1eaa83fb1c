/*
 * Callback pair that delivers a RESTTeam result or an error message.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTTeam;

public interface RESTTeamListener {

    void teamRetrieved(RESTTeam team);

    void teamRetrieveFailed(String errorMessage);

}
