package com.velvenex.asturfutbol.model.rss;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoint for one page of the news feed (RSS 2.0), read as raw XML.
 */
public interface NewsFeedAPIEndPointInterface {
    /**
     * No leading slash, so the path is appended to the base URL's own path: "feed/?paged=2".
     */
    @GET("feed/")
    Call<String> getFeed(@Query("paged") int page);
}
