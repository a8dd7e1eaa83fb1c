/*
 * Callback pair that delivers a RESTClinic result or an error message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTClinic;

public interface RESTClinicsListener {

    void clinicsRetrieved(RESTClinic clinic);

    void clinicsRetrieveFailed(String errorMessage);

}
