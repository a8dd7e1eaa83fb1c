/*
 * Opens an HTTP connection on an AsyncTask background thread and passes the resulting stream to a
 * callback on the main thread. doInBackground returns a buffered stream or null, and onPostExecute
 * hands that value to the AsyncResponse given to the constructor.
 */
package com.velvenex.asturfutbol.utils.custom;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RecivedPdfStream extends AsyncTask<String, Void, InputStream> {

    public AsyncResponse delegate = null;

    public RecivedPdfStream(AsyncResponse delegate){
        this.delegate = delegate;
    }

    @Override
    protected InputStream doInBackground(String... params) {
        InputStream result = null;
        HttpURLConnection pycon = null;

        try {
            // Only the first parameter is used. A malformed URL is an IOException, so it also ends
            // with a null result.
            URL url = new URL(params[0]);
            pycon = (HttpURLConnection) url.openConnection();


            // Any status other than 200, or any IOException, leaves result null.
            if(pycon.getResponseCode() == 200){
                result = new BufferedInputStream(pycon.getInputStream());


            }
        } catch (IOException e) {

        } finally {
            // The connection is closed only when no stream is returned, because a returned stream
            // still reads from it.
            if (result == null && pycon != null) {
                pycon.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(InputStream result) {
        super.onPostExecute(result);
        // The delegate is called even with a null result, so processFinish must handle null.
        delegate.processFinish(result);
    }

    public interface AsyncResponse {
        void processFinish(InputStream result);
    }
}
