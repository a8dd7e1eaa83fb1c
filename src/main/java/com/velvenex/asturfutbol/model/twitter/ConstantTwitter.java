/*
 * Holds the Twitter REST endpoint paths used by TwitterApiEndPointInterface and the follow and
 * unfollow label texts. It also holds a process-wide session and API client, which stay null until
 * their setters are called.
 */
package com.velvenex.asturfutbol.model.twitter;

import com.twitter.sdk.android.core.TwitterSession;

public class ConstantTwitter {
    public static final String TWITTER_USER_URL = "/1.1/users/show.json";
    public static final String TWITTER_IDS_FOLLOW_URL = "/1.1/friendships/lookup.json";
    public static final String TWITTER_FOLLOW_URL = "/1.1/friendships/create.json";
    public static final String TWITTER_UNFOLLOW_URL = "/1.1/friendships/destroy.json";

    public static String SEGUIR = "Seguir";
    public static String DEJAR_SEGUIR = "Dejar Seguir";

    /**
     * Static fields shared by all callers; setting the session does not create or update
     * RestTwitter, so each is set separately.
     */
    private static TwitterSession session = null;
    private static MyTwitterApiClient RestTwitter = null;

    public static TwitterSession getSession() {
        return session;
    }

    public static void setSession(TwitterSession session) {
        ConstantTwitter.session = session;
    }

    public static MyTwitterApiClient getRestTwitter() {
        return RestTwitter;
    }

    public static void setRestTwitter(MyTwitterApiClient restTwitter) {
        RestTwitter = restTwitter;
    }
}
