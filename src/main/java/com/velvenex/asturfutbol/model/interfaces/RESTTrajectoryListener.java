package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTTrajectory;

/**
 * Interfaz del los callback de recuperación de la trayectoria en liga/copa del equipo.
 *
 */
public interface RESTTrajectoryListener {
    /**
     * Callback OK de recuperación de trayectoria.
     *
     * @param trayectory trayectoria liga/copa del equipo
     */
    void trajectoriesRetrieved(RESTTrajectory trayectory);

    /**
     * Callback KO de recuperación de trayectoria.
     *
     * @param errorMessage error de la recuperación
     */
    void trajectoriesRetrieveFailed(String errorMessage);
}
