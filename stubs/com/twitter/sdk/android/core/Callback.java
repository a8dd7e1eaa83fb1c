package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's callback (Twitter Kit is served by no registry here): receives the
 * result of a Twitter Kit operation, or the failure.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
