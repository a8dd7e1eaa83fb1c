package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's entry point (Twitter Kit is served by no registry here): gives the
 * session manager, which never has an active session.
 */
public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager sessionManager = new SessionManager();

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
