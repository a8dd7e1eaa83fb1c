/*
 * Standings response with one entry per team: position, points, played, drawn and lost counts,
 * goals for and against, crest url, evolution value and streak string. getNumberOfTeams reports
 * the list size, or -1 when the list is null or size throws. getClassification copies each entry
 * into a model Classification and decodes HTML entities in the team name only.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import android.text.Html;

import com.velvenex.asturfutbol.model.entities.Classification;

import java.util.List;

public class RESTClassification extends RESTBaseObject {
    public List<TeamClassification> datos;

    public int getNumberOfTeams() {
        if (datos == null) return -1;
        try {
            return datos.size();
        } catch (Exception ex) {
            return -1;
        }
    }

    public class TeamClassification {
        public long id_equipo;
        public String nombre_equipo;
        public int posicion;
        public int puntos;
        public int jugados;
        public int empatados;
        public int perdidos;
        public int goles_a_favor;
        public int goles_en_contra;
        public String url_escudo;
        public int evolucion;
        public String racha;

        public Classification getClassification() {
            return new Classification(id_equipo, Html.fromHtml(nombre_equipo).toString(), posicion,
                    puntos, jugados, empatados, perdidos, goles_a_favor, goles_en_contra, url_escudo,
                    evolucion, racha);
        }
    }
}
