package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's exception (Twitter Kit is served by no registry here).
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
