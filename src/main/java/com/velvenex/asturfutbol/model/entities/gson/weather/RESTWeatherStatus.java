/*
 * One condition entry. RESTWeatherItem truncates the float id to int and uses it as its icon code.
 */
package com.velvenex.asturfutbol.model.entities.gson.weather;

public class RESTWeatherStatus {

    public float id;
    public String main;
    public String description;
    public String icon;

}
