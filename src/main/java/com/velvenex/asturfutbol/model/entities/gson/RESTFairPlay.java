/*
 * Fair play standings response whose private fields are reachable only through getters. getDatos
 * returns the stored list itself, not a copy. Each entry exposes position and matches as strings,
 * and points and coefficient as boxed Double values that may be null. It also decodes HTML
 * entities in the team name, using the FROM_HTML_MODE_LEGACY overload on Android N and later and
 * the single-argument form before that.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import android.os.Build;
import android.text.Html;

import java.util.List;

/**
 * List of fair play in the selected group
 */

public class RESTFairPlay extends RESTBaseObject {
    private List<FairPlay> datos;

    public List<FairPlay> getDatos() {
        return datos;
    }

    public class FairPlay {
        private String posicion;
        private long idEquipo;
        private String nombre_equipo;
        private String url_foto_escudo;
        private Double puntos;
        private String partidos;
        private Double coeficiente;

        public String getPosicion() {
            return posicion;
        }

        public long getIdEquipo() {
            return idEquipo;
        }

        public String getNombre_equipo() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(nombre_equipo, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                return Html.fromHtml(nombre_equipo).toString();
            }
        }

        public String getUrl_foto_escudo() {
            return url_foto_escudo;
        }

        public Double getPuntos() {
            return puntos;
        }

        public String getPartidos() {
            return partidos;
        }

        public Double getCoeficiente() {
            return coeficiente;
        }
    }
}
