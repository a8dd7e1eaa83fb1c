/*
 * Calendar response: a list of fixtures, each with a match day number, a Date, and the id, name
 * and crest url of both the home and the away team.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.Date;
import java.util.List;

/**
 * Football team calendar for one competition
 */

public class RESTCalendar extends RESTBaseObject {

    public List<TeamCalendar> datos;

    public class TeamCalendar {
        public int jornada;
        public Date fecha;
        public long id_equipo_local;
        public String nombre_equipo_local;
        public String url_escudo_local;
        public long id_equipo_visitante;
        public String nombre_equipo_visitante;
        public String url_escudo_visitante;
    }
}
