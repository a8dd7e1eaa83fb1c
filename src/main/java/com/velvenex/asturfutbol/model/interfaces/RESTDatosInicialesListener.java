/*
 * Callback pair that delivers a RestDatosIniciales result on success, or an error message string
 * on failure.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RestDatosIniciales;

public interface RESTDatosInicialesListener {

    void datosInicialesRetrieved(RestDatosIniciales datosIniciales);

    void datosInicialesRetrieveFailed(String errorMessage);

}
