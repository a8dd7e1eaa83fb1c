package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for Twitter Kit's user model (Twitter Kit is served by no registry here): the fields
 * the app reads, named as in the API's JSON.
 */
public class User {

    @SerializedName("name")
    public String name;

    @SerializedName("followers_count")
    public int followersCount;

    @SerializedName("profile_image_url_https")
    public String profileImageUrlHttps;
}
