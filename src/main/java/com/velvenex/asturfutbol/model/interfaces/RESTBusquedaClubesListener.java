/*
 * Callback pair that delivers a failure message string, or on success a list of
 * RESTBusquedaClubes.Club entries.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTBusquedaClubes;

import java.util.List;

public interface RESTBusquedaClubesListener {
    void busquedaClubesKO(String msg);

    void busquedaClubesOk(List<RESTBusquedaClubes.Club> mClubes);
}
