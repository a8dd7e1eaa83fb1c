/*
 * Response listing clinic entries, each a node id with a title and a body string.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

/**
 * Clinics for a state.
 */

public class RESTClinic extends RESTBaseObject {
    public List<ClinicsForState> datos;

    public class ClinicsForState {
        public long id_nodo;
        public String titulo;
        public String cuerpo;
    }
}
