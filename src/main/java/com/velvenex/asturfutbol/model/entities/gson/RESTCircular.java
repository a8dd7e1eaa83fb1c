/*
 * Response listing circulars with node id, raw date string, title, image and attached files.
 * getFecha reparses the stored year-month-day string and returns it as day/month/year, or an empty
 * string when parsing fails. Both formatters are created on each call, so no SimpleDateFormat
 * instance is shared between calls.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Circular object in REST response
 */

public class RESTCircular extends RESTBaseObject {
    public List<Circ> datos;

    public class Circ {
        public long id_nodo;
        public String fecha;
        public String titulo;
        public String imagen;
        public List<RESTFile> archivos;

        public String getFecha() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat dateTargetFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            try {
                String aux = dateTargetFormat.format(dateFormat.parse(fecha));
                return aux;
            } catch (ParseException ex) {
                return "";
            }
        }
    }
}
