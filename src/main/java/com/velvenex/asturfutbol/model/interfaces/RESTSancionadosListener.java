/*
 * Callback pair that delivers a list of RESTSancionados.Resolucion entries on success, or a
 * failure message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTSancionados;

import java.util.List;

public interface RESTSancionadosListener {
    void sancionadosRecived(List<RESTSancionados.Resolucion> mListResolucion);
    void sancionadosRetrieveFailed(String msg);
}
