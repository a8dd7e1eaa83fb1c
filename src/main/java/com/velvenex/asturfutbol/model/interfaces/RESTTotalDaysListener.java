/*
 * Callback pair that delivers an int day total or an error message.
 */
package com.velvenex.asturfutbol.model.interfaces;

public interface RESTTotalDaysListener {

    void totalDaysRetrieved(int totalDays);

    void totalDaysRetrieveFailed(String errorMessage);

}
