package com.velvenex.asturfutbol.model.interfaces;

import com.google.gson.JsonObject;
import com.velvenex.asturfutbol.model.twitter.Friendships;
import com.twitter.sdk.android.core.models.User;

import java.util.List;

/**
 * Callbacks for the Twitter follow, unfollow, isfollow and userdata services, with one OK and one
 * KO method per service. Follow and unfollow hand back the raw JsonObject response, isfollow a
 * list of Friendships, and userdata the SDK User model. Every KO method receives only an error
 * message string.
 */
public interface TwitterUserListener {
    /**
     * Callback OK del servicio unfollow
     *
     * @param _json indica si se ha dejado de seguir al usuario de segun parametro pasado
     */
    void twitterUnFollowOK(JsonObject _json);

    /**
     * Callback KO del servicio unfollow
     *
     * @param errorMessage Mensaje de error
     */
    void twitterUnFollowKO(String errorMessage);

    //----------------------------------------------------------------------------------------------

    /**
     * Callback OK del servicio follow
     *
     * @param _json indica si se ha comenzado a seguir al usuario de segun parametro pasado
     */
    void twitterFollowOK(JsonObject _json);

    /**
     * Callback KO del servicio follow
     *
     * @param errorMessage Mensaje de error
     */
    void twitterFollowKO(String errorMessage);

    //----------------------------------------------------------------------------------------------

    /**
     * Callback OK del servicio isfollow
     *
     * @param _friendships - List con Parametros indicando seguir o no el resto :)
     */
    void twitterIsFollowOK(List<Friendships> _friendships);

    /**
     * Callback KO del servicio isfollow
     *
     * @param errorMessage Mensaje de error
     */
    void twitterIsFollowKO(String errorMessage);

    //----------------------------------------------------------------------------------------------

    /**
     * Callback OK del servicio userdata
     *
     * @param _user - Datos del usuario
     */
    void twitterUserDataOK(User _user);

    /**
     * Callback KO del servicio userdata
     *
     * @param errorMessage Mensaje de error
     */
    void twitterUserDataKO(String errorMessage);
}
