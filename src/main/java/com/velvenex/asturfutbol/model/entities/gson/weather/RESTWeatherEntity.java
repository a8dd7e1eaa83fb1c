/*
 * Numeric forecast readings stored as floats. RESTWeatherItem uses only temp_min and temp_max,
 * truncated to int.
 */
package com.velvenex.asturfutbol.model.entities.gson.weather;

public class RESTWeatherEntity {
    public float humidity;
    public float pressure;
    public float temp;
    public float temp_max;
    public float temp_min;
    public float temp_kf;
    public float sea_level;
    public float grnd_level;
}
