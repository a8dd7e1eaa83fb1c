/*
 * Callback pair that delivers a list of RESTTeamsFind.Equipo entries on success, or a failure
 * message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;

import java.util.List;

public interface RESTTeamFindListener {
    void teamFindRetrieved(List<RESTTeamsFind.Equipo> teams);
    void teamFindRetrievedFailed(String msg);
}
