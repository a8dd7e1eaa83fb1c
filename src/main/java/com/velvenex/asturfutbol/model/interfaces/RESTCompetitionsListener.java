/*
 * Callback pair that delivers one RESTCompetition result on success, or an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;

public interface RESTCompetitionsListener {

    void competitionsRetrieved(RESTCompetition competition);

    void competitionsRetrieveFailed(String errorMessage);

}
