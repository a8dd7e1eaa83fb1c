/*
 * Holds team search results. Each team carries its id, name, image URL and lists of competition,
 * phase and group ids with matching name lists.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

public class RESTTeamsFind extends RESTBaseObject {

    public List<Equipo> teams;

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

        public Equipo() {
        }

        /**
         * Sets only the id; every other field stays null.
         */
        public Equipo(long id_equipo) {
            this.team_id = id_equipo;
        }
    }
}
