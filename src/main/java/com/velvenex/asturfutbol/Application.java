package com.velvenex.asturfutbol;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

/**
 * The app's Application: the Volley request queue every REST call goes through, and the
 * interstitial ad that the screens show.
 */
public class Application extends android.app.Application {

    private static final String TAG = "Application";

    private static Application instance;

    private RequestQueue requestQueue;

    /**
     * Interstitial shown when a group opens; loaded at start and again by reloadInterstitial().
     */
    public InterstitialAd mInterstitialAd;

    public static synchronized Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // On a device FirebaseInitProvider has already done this and the call returns that app.
        FirebaseApp.initializeApp(this);
        Iconify.with(new FontAwesomeModule());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersticial));
        reloadInterstitial();
    }

    /**
     * Made once from the application context; a subclass may build it on another network.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        getRequestQueue().cancelAll(tag);
    }

    /**
     * Loads a new interstitial when none is loaded or on its way.
     */
    public void reloadInterstitial() {
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
