/*
 * Club search response listing clubs by id, name and crest string, without team details.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

/**
 * Result of searching clubs
 */

public class RESTClubFind extends RESTBaseObject {
    public List<Club> clubs;

    public class Club {
        public String club_id;
        public String club_nombre;
        public String escudo;
    }
}
