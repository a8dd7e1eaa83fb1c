/*
 * Callback pair that delivers a list of RESTClubFind.Club entries on success, or a failure message
 * string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;

import java.util.List;

public interface RESTClubFindListener {
    void clubFindRetrieved(List<RESTClubFind.Club> teams);
    void clubFindRetrievedFailed(String msg);
}
