/*
 * Three outcomes: a RESTClassification result, an error message string, or a call with no
 * arguments when there is no data.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTClassification;

public interface RESTClassificationListener {

    void classificationReceived(RESTClassification classification);
    void classificationReceiveFailed(String errorMessage);
    void noDataForClassification();

}
