/*
 * Response whose datos string is the season, returned as-is by getCurrentSeason.
 */
package com.velvenex.asturfutbol.model.entities.gson;

/**
 * Current season
 */

public class RESTCurrentSeason extends RESTBaseObject {
    public String datos;

    public String getCurrentSeason() {
        return datos;
    }
}
