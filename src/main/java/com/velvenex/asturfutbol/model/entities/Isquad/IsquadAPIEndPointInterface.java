package com.velvenex.asturfutbol.model.entities.Isquad;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Interfaz que define las llamadas necesarias para el funcionamiento de la app.
 *
 */
public interface IsquadAPIEndPointInterface {

    /**
     * Sends usuario and password form-encoded in the request body to "loginRfebm", resolved
     * against the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("loginRfebm")
    Call<ResponseLogin> loginAsturfutbol(
            @Field("usuario") String usuario
          , @Field("password") String password
    );

}
