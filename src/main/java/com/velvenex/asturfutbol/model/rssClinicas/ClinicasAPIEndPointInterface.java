/*
 * Declares one GET of the page at this relative path, returned as a raw String.
 */
package com.velvenex.asturfutbol.model.rssClinicas;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ClinicasAPIEndPointInterface {
    @GET("mutualidad-de-futbolistas/centros-colaboradores/")
    Call<String> getClinicas();
}
