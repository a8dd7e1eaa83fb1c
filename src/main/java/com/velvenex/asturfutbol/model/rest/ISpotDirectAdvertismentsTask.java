package com.velvenex.asturfutbol.model.rest;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Stand-in: iSpot is an outside advertising service and is not rebuilt here. This task asks
 * nothing and answers no data (null), so the repository's onPostExecute takes its fallback path
 * for the direct advertisements (JSON for ISpotDirectAdvertisments).
 */
public class ISpotDirectAdvertismentsTask extends AsyncTask<Void, Void, JSONObject> {

    @Override
    protected JSONObject doInBackground(Void... voids) {
        return null;
    }
}
