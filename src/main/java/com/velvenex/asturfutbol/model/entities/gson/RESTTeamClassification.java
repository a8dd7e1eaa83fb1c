/*
 * Binds a team's standings rows: position, wins, losses, points, matches played, goals for and
 * against, and jornada, alongside the inherited status.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

public class RESTTeamClassification extends RESTBaseObject {

    public List<TeamClassification> datos;

    @SuppressWarnings("unused")
    public class TeamClassification {
        public int posicion;
        public int ganados;
        public int perdidos;
        public int puntos;
        public int jugados;
        public int goles_a_favor;
        public int goles_en_contra;
        public int jornada;
    }

}
