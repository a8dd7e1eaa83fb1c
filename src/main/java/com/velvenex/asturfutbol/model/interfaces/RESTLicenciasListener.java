/*
 * Callback pair that delivers a LicenciasResponse on success, or a failure message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;

public interface RESTLicenciasListener {
    void licenciasReceived(LicenciasResponse responseLicencias);
    void licenciasFailed(String msg);

}
