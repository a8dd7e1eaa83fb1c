package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's result (Twitter Kit is served by no registry here): the data of a
 * successful operation.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
