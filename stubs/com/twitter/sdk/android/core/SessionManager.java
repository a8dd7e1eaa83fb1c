package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's session manager (Twitter Kit is served by no registry here). Sign-in
 * is not rebuilt, so there is never an active session.
 */
public class SessionManager {

    SessionManager() {
    }

    /** Always null: nobody is signed in. */
    public TwitterSession getActiveSession() {
        return null;
    }
}
