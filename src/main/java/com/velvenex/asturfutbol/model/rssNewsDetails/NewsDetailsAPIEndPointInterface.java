/*
 * Declares a GET whose whole path comes from the caller; encoded=true keeps its slashes unescaped.
 */
package com.velvenex.asturfutbol.model.rssNewsDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsDetailsAPIEndPointInterface {
    @GET("/{url}")
    Call<String> getNoticia(@Path(value="url", encoded = true) String url);
}
