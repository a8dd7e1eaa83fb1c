/*
 * Parsed line-up response: a list of player or staff entries, each turned into a LineUpRow by
 * getLineUpPlayer, which decodes HTML in the name and takes its role label from getClase.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import android.text.Html;

import com.velvenex.asturfutbol.model.entities.LineUpRow;

import java.util.List;

public class RESTLineUp extends RESTBaseObject {
    public List<RESTLineUpPlayer> datos;

    public class RESTLineUpPlayer {
        public long id_jugador;
        public long id_equipo;
        public String nombre_jugador;
        public String url_foto;
        public String tipo_humano;
        public String clase;
        public int dorsal;
        public int titular;
        public int es_portero;
        public int es_capitan;
        public String nombre_equipo;

        /**
         * Returns clase unchanged unless tipo_humano is "Técnico". For that type the result is
         * "Técnico" when clase is null or empty; otherwise it is clase with only the first letter
         * upper case, so "ABC" becomes "Abc".
         */
        public String getClase() {
            String clasificacion = clase;
            if (tipo_humano != null && tipo_humano.equals("Técnico")) {
                clasificacion = "Técnico";
                if (clase != null && clase.length() != 0) {
                    clasificacion = clase.substring(0, 1).toUpperCase() + clase.substring(1).toLowerCase();
                }
            }
            return clasificacion;
        }

        /**
         * A titular of exactly 1 becomes true, and a null name becomes an empty string.
         */
        public LineUpRow getLineUpPlayer() {
            return new LineUpRow(id_jugador, nombre_jugador != null ? Html.fromHtml(nombre_jugador).toString() : "", url_foto, getClase(), id_equipo, dorsal, titular == 1, es_portero, es_capitan);

        }
    }
}
