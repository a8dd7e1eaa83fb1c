/*
 * Three outcomes: an int match day, an error message, or a no-data call.
 */
package com.velvenex.asturfutbol.model.interfaces;

public interface RESTLastMatchDayListener {

    void lastMatchDayRetrieved(int matchDay);

    void lastMatchDayRetrieveFailed(String errorMessage);

    void noDataForLastMatchDay();

}
