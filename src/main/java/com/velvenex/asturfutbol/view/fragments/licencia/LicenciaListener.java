/*
 * Callback through which the licence list reports the licence the user tapped.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;

public interface LicenciaListener {

    public void onClickLicencia(LicenciasResponse.Licencia licencia);
}
