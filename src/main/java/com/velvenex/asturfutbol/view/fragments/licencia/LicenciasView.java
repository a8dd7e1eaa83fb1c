/*
 * Callbacks from the licence presenter to its view: deliver the licence list, open a saved licence
 * file, or reload a licence's PDF.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.io.File;

public interface LicenciasView extends FragmentView {
    void licenciasRecived(LicenciasResponse licenciasResponse);
    void loadLicenciaSave(File file);
    void cargarPDFLicencia(LicenciasResponse.Licencia licencia);


}
