/*
 * Response holding a list of per-player card records, each turned into a model Amonestacion by
 * getAmonestacion. Ids, photo url and the four counts pass through unchanged. Only the player and
 * team names go through Html.fromHtml, so HTML entities in them become plain text.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import android.text.Html;

import java.util.List;

/**
 * List of amonestacion in the selected group
 */

public class RESTAmonestacion extends RESTBaseObject {
    public List<Amonestacion> datos;

    public class Amonestacion {
        public long id_jugador;
        public String nombre_jugador;
        public String url_foto;
        public long id_equipo;
        public String nombre_equipo;
        public int amonestaciones;
        public int totalAmarillas;
        public int totalRojas;
        public int doble_amarillas;

        public com.velvenex.asturfutbol.model.entities.Amonestacion getAmonestacion() {
            return new com.velvenex.asturfutbol.model.entities.Amonestacion(id_jugador,
                    Html.fromHtml(nombre_jugador).toString(), url_foto, id_equipo,
                    Html.fromHtml(nombre_equipo).toString(), amonestaciones, totalAmarillas, totalRojas,
                    doble_amarillas);
        }
    }
}
