package com.twitter.sdk.android.core;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Stand-in for Twitter Kit's API client (Twitter Kit is served by no registry here): builds
 * Retrofit services on the Twitter API host. Requests are not signed, since sign-in is not
 * rebuilt and no session exists; only the scalar converter is installed.
 */
public class TwitterApiClient {

    private static final String API_HOST = "https://api.twitter.com/";

    private final Retrofit retrofit;

    public TwitterApiClient(TwitterSession session) {
        retrofit = new Retrofit.Builder()
                .baseUrl(API_HOST)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    protected <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
