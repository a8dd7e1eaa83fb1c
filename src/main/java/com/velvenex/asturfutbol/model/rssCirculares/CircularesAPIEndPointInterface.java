package com.velvenex.asturfutbol.model.rssCirculares;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit endpoint for the circulars page, read as raw HTML.
 */
public interface CircularesAPIEndPointInterface {
    /**
     * No leading slash, so this path is appended to the base URL's own path.
     */
    @GET(RESTReadCirculares.PATH_CIRCULARES)
    Call<String> getCirculares();
}
