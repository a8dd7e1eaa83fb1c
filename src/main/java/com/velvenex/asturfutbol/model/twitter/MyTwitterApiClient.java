/*
 * Extends the Twitter SDK's API client with the app's own Retrofit endpoints and wraps each call
 * in a listener-style callback. Each public method obtains the service through getServiceTwitter,
 * enqueues one request and routes the result to the matching OK or KO method of
 * TwitterUserListener. A non-null body goes to the OK method. An error response passes its error
 * body text, and a transport failure passes the throwable's toString.
 */
package com.velvenex.asturfutbol.model.twitter;

import com.google.gson.JsonObject;
import com.velvenex.asturfutbol.model.interfaces.TwitterUserListener;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTwitterApiClient extends TwitterApiClient {
    public MyTwitterApiClient(TwitterSession session) {
        super(session);
    }

    /**
     * Obtains from the base class a service implementing TwitterApiEndPointInterface, used by
     * every request method below.
     */
    public TwitterApiEndPointInterface getServiceTwitter() {
        return getService(TwitterApiEndPointInterface.class);
    }

    /**
     * Reads the error body as text; an IOException while reading is turned into its own toString,
     * so the KO callback still gets a message.
     */
    private static String errorText(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return e.toString();
        }
    }

    /**
     * Looks up a user by screen name and hands the parsed User to twitterUserDataOK.
     */
    public void getUserData (final TwitterUserListener listener, String twitterUser) {
        getServiceTwitter().getUserData(twitterUser).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.body() != null) {
                    listener.twitterUserDataOK(response.body());
                } else {
                    listener.twitterUserDataKO(errorText(response));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                listener.twitterUserDataKO(t.toString());
            }
        });
    }

    /**
     * Queries the friendship lookup for the given screen name and hands the parsed list unchanged
     * to twitterIsFollowOK.
     */
    public void getIsFollow (final TwitterUserListener listener, String twitterUser) {
        getServiceTwitter().getIsFollow(twitterUser).enqueue(new Callback<List<Friendships>>() {
            @Override
            public void onResponse(Call<List<Friendships>> call, Response<List<Friendships>> response) {
                if (response.body() != null) {
                    listener.twitterIsFollowOK(response.body());
                } else {
                    listener.twitterIsFollowKO(errorText(response));
                }
            }

            @Override
            public void onFailure(Call<List<Friendships>> call, Throwable t) {
                listener.twitterIsFollowKO(t.toString());
            }
        });
    }

    /**
     * The userId argument is sent as the screen_name form field, with follow fixed to true.
     */
    public void setFollowCreate (final TwitterUserListener listener, String userId) {
        getServiceTwitter().setFollowCreate(userId, true).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listener.twitterFollowOK(response.body());
                } else {
                    listener.twitterFollowKO(errorText(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.twitterFollowKO(t.toString());
            }
        });
    }

    /**
     * Sends the screen name to the destroy endpoint; the returned JSON object goes to
     * twitterUnFollowOK.
     */
    public void setFollowDestroy (final TwitterUserListener listener, String screenName) {
        getServiceTwitter().setFollowDestroy(screenName).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listener.twitterUnFollowOK(response.body());
                } else {
                    listener.twitterUnFollowKO(errorText(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.twitterUnFollowKO(t.toString());
            }
        });
    }
}
