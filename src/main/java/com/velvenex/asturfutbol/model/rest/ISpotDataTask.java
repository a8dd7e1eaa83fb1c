package com.velvenex.asturfutbol.model.rest;

import android.os.AsyncTask;

import com.velvenex.asturfutbol.model.entities.ISpotClientData;

/**
 * Stand-in: iSpot is an outside advertising service and is not rebuilt here. This task asks
 * nothing and answers no data (null), so the repository's onPostExecute takes its fallback path
 * for the client data (ISpotClientData).
 */
public class ISpotDataTask extends AsyncTask<Void, Void, ISpotClientData> {

    @Override
    protected ISpotClientData doInBackground(Void... voids) {
        return null;
    }
}
