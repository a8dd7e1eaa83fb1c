/*
 * Callback pair that delivers a list of RESTPlayerFind.TeamPlayer entries on success, or a failure
 * message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;

import java.util.List;

public interface RESTPlayerFindListener {
    void playerFindRetrieved(List<RESTPlayerFind.TeamPlayer> players);
    void playerFindRetrievedFailed(String msg);
}
