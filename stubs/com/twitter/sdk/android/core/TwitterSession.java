package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's user session (Twitter Kit is served by no registry here). Sign-in is
 * not rebuilt, so no session ever exists; the type is only passed around.
 */
public class TwitterSession {
}
