/*
 * Declares the Retrofit endpoints used against the Twitter REST API, with paths taken from
 * ConstantTwitter. Two GETs hit the same user-show path, one keyed by numeric id and one by screen
 * name. Another GET looks up friendships, and two POSTs send form-encoded fields to create or
 * destroy a follow.
 */
package com.velvenex.asturfutbol.model.twitter;

import com.google.gson.JsonObject;
import com.twitter.sdk.android.core.models.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.velvenex.asturfutbol.model.twitter.ConstantTwitter.TWITTER_FOLLOW_URL;
import static com.velvenex.asturfutbol.model.twitter.ConstantTwitter.TWITTER_IDS_FOLLOW_URL;
import static com.velvenex.asturfutbol.model.twitter.ConstantTwitter.TWITTER_UNFOLLOW_URL;
import static com.velvenex.asturfutbol.model.twitter.ConstantTwitter.TWITTER_USER_URL;

public interface TwitterApiEndPointInterface {
    @GET(TWITTER_USER_URL)
    Call<User> show(@Query("user_id") long id);

    @GET(TWITTER_USER_URL)
    Call<User> getUserData(@Query("screen_name") String twitterUser);

    /**
     * The response is a JSON array, parsed into a list of Friendships.
     */
    @GET(TWITTER_IDS_FOLLOW_URL)
    Call<List<Friendships>> getIsFollow(@Query("screen_name") String twitterUser);

    @FormUrlEncoded
    @POST(TWITTER_FOLLOW_URL)
    Call<JsonObject> setFollowCreate(@Field("screen_name") String twitterUser, @Field("follow") boolean follow);

    @FormUrlEncoded
    @POST(TWITTER_UNFOLLOW_URL)
    Call<JsonObject> setFollowDestroy(@Field("screen_name") String twitterUser);
}
