/*
 * Response listing match days, each pairing a match day number with its date string.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

/**
 * Dates of the match days
 */

public class RESTFechaJornada extends RESTBaseObject {
    public List<FechaJornada> datos;

    public class FechaJornada {
        public String fecha;
        public int jornada;
    }
}
