/*
 * Runs a Volley GET and turns the JSON body into an instance of the requested class, using a
 * custom deserializer when that class is the match preview or team type. Volley parses on a worker
 * thread and hands the result to the listener through deliverResponse, while decode or JSON errors
 * and network failures go to the error listener. Each request sends a User-agent built from the
 * app version and device model, retries once and skips Volley's cache.
 */
package com.velvenex.asturfutbol.model.rest;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeam;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class BaseGETRequest<T> extends Request<T> {
    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    Gson gson;

    public BaseGETRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);

        this.clazz = clazz;
        this.listener = listener;

        // Each attempt times out after 10000 ms with one retry allowed; Volley adds the timeout
        // times 1.0 to itself, so the retry waits 20000 ms.
        this.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        setShouldCache(false);
    }

    @Override
    protected void deliverResponse(T response) {
        this.listener.onResponse(response);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            //Register team and match preview deserializer
            if (clazz.getCanonicalName().equals(RESTMatchPreview.class.getCanonicalName())) {
                // This Gson replaces the one built in the constructor and carries no date format;
                // the field keeps it for the rest of this request.
                gson = new GsonBuilder().registerTypeAdapter(RESTMatchPreview.class,new RESTMatchPreview.MatchPreviewDeserializer()).create();
            } else if (clazz.getCanonicalName().equals(RESTTeam.class.getCanonicalName())) {
                gson = new GsonBuilder().registerTypeAdapter(RESTTeam.class, new RESTTeam.TeamDeserializer()).create();
            }

            if (gson == null)
                gson = new Gson();

            // Malformed JSON ends in the catch below as a ParseError for the error listener.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (UnsupportedEncodingException e){
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        // If the server sent a body, the error listener gets a new error whose message is that
        // body, without the original networkResponse or status code; otherwise the error passes
        // through unchanged.
        return (error.networkResponse != null && error.networkResponse.data != null) ? new VolleyError(new String(error.networkResponse.data)) : error;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();

        String versionName;
        try {
            PackageInfo pInfo = com.velvenex.asturfutbol.Application.getInstance().getPackageManager().getPackageInfo(com.velvenex.asturfutbol.Application.getInstance().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // E.g. version 2.1.3 on model M gives Android-v2.1.3-M; if the package lookup fails it
        // gives Android-v?-M.
        params.put("User-agent", String.format("Android-v%s-%s", versionName, android.os.Build.MODEL));

        return params;
    }
}
