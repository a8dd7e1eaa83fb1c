/*
 * Runs a Volley POST that sends the given map as form fields and turns the JSON reply into an
 * instance of the requested class, with the same custom deserializers for match previews and teams
 * as the GET request. Success goes to the listener through deliverResponse; decode and JSON
 * failures become ParseErrors and, like network errors, reach the error listener. The User-agent
 * header is derived from the last digit of the installed version name.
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
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeam;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.internal.StringUtil;

public class BasePOSTRequest<T> extends Request<T> {
    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private Map<String, String> mParams;
    Gson gson;

    public BasePOSTRequest(String url, Class<T> clazz, Map<String, String> params,Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);

        this.clazz = clazz;
        this.listener = listener;
        // Held by reference and handed to Volley in getParams.
        this.mParams = params;

        this.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        setShouldCache(false);
        this.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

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
                gson = new GsonBuilder().registerTypeAdapter(RESTMatchPreview.class,new RESTMatchPreview.MatchPreviewDeserializer()).create();
            } else if (clazz.getCanonicalName().equals(RESTTeam.class.getCanonicalName())) {
                gson = new GsonBuilder().registerTypeAdapter(RESTTeam.class, new RESTTeam.TeamDeserializer()).create();
            }

            if (gson == null)
                gson = new Gson();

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
        // As in the GET request, a server body replaces the error's message and the new error has
        // no networkResponse.
        return (error.networkResponse != null && error.networkResponse.data != null) ? new VolleyError(new String(error.networkResponse.data)) : error;
    }

    @Override
    public Map<String, String> getParams()
    {
        // Volley URL-encodes these pairs as an application/x-www-form-urlencoded body; a null or
        // empty map sends no body.
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            PackageInfo pInfo = com.velvenex.asturfutbol.Application.getInstance().getPackageManager().getPackageInfo(com.velvenex.asturfutbol.Application.getInstance().getPackageName(), 0);
            String minor = pInfo.versionName;

            // Only the final character of versionName is used, parsed as a single digit: 2.1.3
            // gives 3.
            int number=Integer.parseInt(minor.substring( minor.length() - 1 ));

            // A final digit of 0 skips the list and sends the digit with fixed text.
            if (number==0) params.put("User-agent", number+"misquadUA");
            else {
                List<String> UA = ConstantHelper.randomizeUA(number);
                // Moves each element at index i to (i + number) mod size: for 3 and a list a,b,c,d
                // the order becomes b,c,d,a.
                Collections.rotate(UA, number);

                // The header is the digit followed by the rotated pieces joined with no separator,
                // e.g. 3 then bcda.
                params.put("User-agent", number + StringUtil.join(UA, ""));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package isn't found; the header then carries just the
            // device model.
            params.put("User-agent", "aw: " + android.os.Build.MODEL);
        }

        return params;
    }
}
