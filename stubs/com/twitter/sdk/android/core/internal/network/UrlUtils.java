package com.twitter.sdk.android.core.internal.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for Twitter Kit's URL helper (Twitter Kit is served by no registry here).
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Percent-encodes the text as UTF-8 for use in a URL (a space becomes %20); null gives "".
     */
    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
