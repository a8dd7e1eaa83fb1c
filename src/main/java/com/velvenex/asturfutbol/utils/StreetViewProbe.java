package com.velvenex.asturfutbol.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Finds out whether Google has a Street View panorama at a point, through the Street View
 * metadata service of the Maps web API. Answers {@link #STATUS_AVAILABLE} when there is one and
 * {@link #STATUS_NOT_AVAILABLE} when there is none or the question cannot be asked: no Maps key in
 * the manifest, no network, any error. The request runs off the main thread; the answer always
 * comes on the main thread.
 */
public class StreetViewProbe {

    public static final int STATUS_AVAILABLE = 1;
    public static final int STATUS_NOT_AVAILABLE = 2;

    private static final String METADATA_URL =
            "https://maps.googleapis.com/maps/api/streetview/metadata?location=%f,%f&key=%s";
    /**
     * The manifest meta-data the Maps SDK reads its key from.
     */
    private static final String KEY_META_DATA = "com.google.android.geo.API_KEY";
    private static final int TIMEOUT_MS = 10000;

    private final Context context;

    /**
     * Listener for the probe's answer, 1 or 2.
     */
    public interface OnStreetViewStatusListener {
        void onStreetViewStatus(int status);
    }

    private StreetViewProbe(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StreetViewProbe with(Activity activity) {
        return new StreetViewProbe(activity);
    }

    public void probe(final double latitude, final double longitude, final OnStreetViewStatusListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String key = readApiKey();

        if (TextUtils.isEmpty(key)) {
            answer(main, listener, STATUS_NOT_AVAILABLE);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                answer(main, listener, ask(latitude, longitude, key));
            }
        }, "StreetViewProbe").start();
    }

    private String readApiKey() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(KEY_META_DATA) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The service answers JSON whose "status" is "OK" only when a panorama exists there.
     */
    private static int ask(double latitude, double longitude, String key) {
        HttpURLConnection connection = null;
        try {
            // Locale.US keeps the decimal point a dot.
            URL url = new URL(String.format(Locale.US, METADATA_URL, latitude, longitude, key));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return STATUS_NOT_AVAILABLE;
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();

            String status = new JSONObject(body.toString()).optString("status");
            return "OK".equals(status) ? STATUS_AVAILABLE : STATUS_NOT_AVAILABLE;
        } catch (Exception e) {
            return STATUS_NOT_AVAILABLE;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void answer(Handler main, final OnStreetViewStatusListener listener, final int status) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStreetViewStatus(status);
            }
        });
    }
}
