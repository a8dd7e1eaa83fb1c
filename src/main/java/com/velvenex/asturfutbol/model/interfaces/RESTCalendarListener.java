/*
 * Callback pair that delivers a RESTCalendar result or an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTCalendar;

public interface RESTCalendarListener {

    void calendarRetrieved(RESTCalendar calendar);

    void calendarRetrieveFailed(String errorMessage);

}
