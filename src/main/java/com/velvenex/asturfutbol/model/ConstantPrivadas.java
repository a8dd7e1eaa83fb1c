package com.velvenex.asturfutbol.model;

/**
 * Addresses and names the app reads from one place. The real values are not part of the tree:
 * every URL points at the stand-in site on this machine, and the two names are placeholders.
 */
public class ConstantPrivadas {

    /**
     * Host and port of the stand-in site, written only here. Ends with "/", so Retrofit paths and
     * the URLs below append to it.
     */
    public static final String URL_BASE = "http://localhost:8765/";

    /**
     * Page the store screen opens in its WebView.
     */
    public static final String URL_TIENDA = URL_BASE + "tienda/";

    /**
     * Page of the committees the stats screen opens in its WebView.
     */
    public static final String URL_COMITES = URL_BASE + "comites/";

    /**
     * POST end point answering the channel's video list (RESTVideosYoutube).
     */
    public static final String urlCanalYoutube = URL_BASE + "videos/";

    /**
     * Channel id sent with the video request.
     */
    public static final String idCanalYoutube = "canal-federacion";

    /**
     * Twitter account shown, followed and mentioned by the Twitter screen (without "@").
     */
    public static final String HAST_TWITTER = "federacion";
}
