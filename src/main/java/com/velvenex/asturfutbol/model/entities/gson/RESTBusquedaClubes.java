/*
 * Club search result: a list of clubs with id, name, crest and their teams, where each team holds
 * competition, phase and group ids and names in separate lists. Equipo is static, so its
 * constructor can build one from a team id alone, leaving every list null.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

/**
 * List of the result of searching football teams
 */

public class RESTBusquedaClubes extends RESTBaseObject {
    public List<Club> teams;

    public class Club {
        public String club_id;
        public String club_nombre;
        public String escudo;
        public List<Equipo> equipos;
    }

    public static class Equipo {
        public long team_id;
        public String team_name;
        public String team_url_image;
        public List<Long> competicion_ids;
        public List<String> competicion_nombres;
        public List<Long> fase_ids;
        public List<String> fase_nombres;
        public List<Long> grupo_ids;
        public List<String> grupo_nombres;

        public Equipo(long team_id) {
            this.team_id = team_id;
        }
    }
}
