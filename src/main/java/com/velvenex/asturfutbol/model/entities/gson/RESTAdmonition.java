/*
 * Response holding a list of admonition entries, each with type, date and url strings;
 * getAdmonition copies those three strings unchanged into a model Admonition.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

/**
 * List of admonitions in the selected group
 */

public class RESTAdmonition extends RESTBaseObject {
    public List<Admonition> datos;

    public class Admonition {
        public String tipo;
        public String fecha;
        public String url;

        public com.velvenex.asturfutbol.model.entities.Admonition getAdmonition() {
            return new com.velvenex.asturfutbol.model.entities.Admonition(tipo, fecha, url);
        }
    }
}
