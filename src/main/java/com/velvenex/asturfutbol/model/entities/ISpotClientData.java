/*
 * Client configuration read from a JSON object: a status, streaming URL, analytics ID, RSS URL,
 * slogan and Android version data. generateFromJSON must run before the other methods give useful
 * results. isOK then tells whether the payload was accepted, and the version getters turn the
 * stored strings into numbers with fallbacks.
 */
package com.velvenex.asturfutbol.model.entities;

import android.content.Context;

import com.velvenex.asturfutbol.R;

import org.json.JSONObject;

public class ISpotClientData {

    public String status;
    public String urlStreaming;
    public String idAnalytics;
    public String urlRSS;
    public String slogan;

    public String androidLastVersion;
    public String androidMinimumVersion;
    public String androidImprovements;

    public void generateFromJSON(JSONObject jsonObject) {
        try {
            status = jsonObject.getString("status");

            // The other keys are read only when status is "ok" in any letter case. A missing key
            // throws inside the try, so fields read before it keep their values and later ones
            // stay null.
            if(status.toLowerCase().equals("ok")) {
                urlStreaming = jsonObject.getString("url_streaming");
                idAnalytics = jsonObject.getString("id_analitycs");
                urlRSS = jsonObject.getString("url_rss");
                slogan = jsonObject.getString("slogan");

                androidLastVersion = jsonObject.getString("android_last_version");
                androidMinimumVersion = jsonObject.getString("android_minimum_os");
                androidImprovements = jsonObject.getString("android_improvements");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOK() {
        return this.status != null && status.toLowerCase().equals("ok");
    }

    @Override
    public String toString() {
        // The Android version fields are not included.
        return String.format("status: %s streaming: %s analytics: %s Channel: %s slogan: %s", this.status, this.urlStreaming, this.idAnalytics, this.urlRSS, this.slogan);
    }

    public int getMinimumVersionOfUpdate() {
        try {
            // Any value that is not an integer, including null, gives 10000 instead.
            return Integer.parseInt(androidMinimumVersion);
        } catch (NumberFormatException nfe) {
            return 10000;
        }
    }
    public int getBuildVersionNumber() {
        try {
            // Falls back to 0 when the value is not an integer.
            return Integer.parseInt(androidLastVersion);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public String getImprovements(Context context) {
        try {
            // Items are separated by ";;;" and shown as a bulleted list
            return (androidImprovements == null || androidImprovements.equals("") || androidImprovements.equals("null")) ? "" : "· " + androidImprovements.replace(";;;", "\n· ");
        } catch (Exception nfe) {
            return String.format(context.getString(R.string.new_version_default_descr),
                    context.getString(R.string.app_name));
        }
    }
}
