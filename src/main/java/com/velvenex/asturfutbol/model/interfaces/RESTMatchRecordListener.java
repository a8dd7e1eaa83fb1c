/*
 * Callback pair: the success method receives a RESTMatchRecord, a long match id and a RESTLineUp,
 * and the failure method an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTLineUp;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchRecord;

public interface RESTMatchRecordListener {

    void incidentsReceived(RESTMatchRecord matchRecord, long matchId, RESTLineUp startUps);
    void incidentsReceiveFailed(String errorMessage);

}
