package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTZamora;

/**
 * Interfaz del los callback de recuperación de la trayectoria del Trofeo Zamora del equipo.
 *
 */
public interface RESTZamoraListener {
    /**
     * Callback OK de recuperación de trayectoria del Trofeo Zamora.
     *
     * @param zamora trayectoria Trofeo Zamora del equipo
     */
    void zamoraRetrieved(RESTZamora zamora);

    /**
     * Callback KO de recuperación de trayectoria del Trofeo Zamora.
     *
     * @param errorMessage error de la recuperación
     */
    void zamoraRetrieveFailed(String errorMessage);
}
