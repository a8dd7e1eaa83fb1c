/*
 * Callback pair that delivers one RESTAmonestacion on success, or an error message string on
 * failure.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTAmonestacion;

public interface RESTAmonestacionListener {
    void amonestacionRecived(RESTAmonestacion amonestacion);

    void amonestacionRetrieveFailed(String errorMessage);
}
