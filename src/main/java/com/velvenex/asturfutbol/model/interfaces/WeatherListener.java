package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeather;

/**
 * Interfaz del los callback de recuperación del tiempo.
 *
 */
public interface WeatherListener {
    /**
     * Callback OK de recuperación del tiempo.
     *
     * @param weather RESTWeather tiempo recuperado
     */
    void weatherRetrieved(RESTWeather weather);

    /**
     * Callback KO de recuperación del tiempo.
     *
     * @param errorMessage error de la recuperación
     */
    void weatherRetrieveFailed(String errorMessage);
}
