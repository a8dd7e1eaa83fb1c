package com.velvenex.asturfutbol.model.twitter;

import java.util.Collections;
import java.util.List;

/**
 * One entry of the friendships lookup answer (TWITTER_IDS_FOLLOW_URL), read by Gson.
 */
public class Friendships {

    /**
     * Relations of the session user to the looked-up account, e.g. "following",
     * "followed_by", "none".
     */
    private List<String> connections;

    /**
     * Never null: an entry without the key gives an empty list.
     */
    public List<String> getConnections() {
        return connections != null ? connections : Collections.<String>emptyList();
    }
}
