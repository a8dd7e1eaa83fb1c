/*
 * Holds the list of players from a player search, each with an id, a name and a photo; the
 * no-argument constructor leaves all three fields at their defaults, while the other sets them
 * all.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

public class RESTPlayerFind extends RESTBaseObject {

    public static class TeamPlayer {

        public long player_id;
        public String player_name;
        public String photo;

        public TeamPlayer() { }

        public TeamPlayer(long player_id, String player_name, String photo)
        {
            this.player_id = player_id;
            this.player_name = player_name;
            this.photo = photo;
        }

    }

    public List<TeamPlayer> players;
}
