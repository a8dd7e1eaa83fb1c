/*
 * Operations the licence screen calls on its presenter: request a player's licences, store a
 * downloaded licence file, and report having no licences or a licence that failed to display.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import android.content.Context;

import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

import java.io.File;

public interface LicenciasPresenterFecade extends FragmentPresenterFacade {
    void getLicenciasAfiliado(String idJugador);
    void setLicenciaInPreferences(LicenciasResponse.Licencia carnetResponse, File file);
    void mostrarSinLicencias();
    void errorVisualizarLicencia(LicenciasResponse.Licencia carnetError, Context context);




}
