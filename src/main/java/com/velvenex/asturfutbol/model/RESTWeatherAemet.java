/*
 * Fetches the AEMET municipal forecast XML for a place code and extracts, for one date and hour,
 * the sky state and the maximum and minimum temperatures into a RESTWeatherAemetItem. The
 * parameters are the place code substituted into the URL template, the date matched against each
 * dia element's fecha attribute, and a time whose text before the first colon is the hour. A
 * non-200 response or any exception while downloading gives null. A document without a prediccion
 * element gives an empty item.
 */
package com.velvenex.asturfutbol.model;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeatherAemetItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RESTWeatherAemet extends AsyncTask<String, Void, RESTWeatherAemetItem> {

    @Override
    protected RESTWeatherAemetItem doInBackground(String... params) {

        RESTWeatherAemetItem restWeatherAemetItem = new RESTWeatherAemetItem();
        String fecha = params[1];
        // Only the hour is kept, so "18:30" gives 18. A time without a leading number throws
        // NumberFormatException here, before any network call.
        int hora = Integer.parseInt(params[2].split(":")[0]);

        Log.e("url", "http://www.aemet.es/xml/municipios/localidad_PLACE.xml".replace("PLACE", params[0]));

        String result = "";
        URL url;
        HttpURLConnection connection = null;

        try {
            url = new URL("http://www.aemet.es/xml/municipios/localidad_PLACE.xml".replace("PLACE", params[0]));

            connection = (HttpURLConnection) url.openConnection();

            if (connection.getResponseCode() != 200) return null;

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }

            reader.close();
            result = response.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }

        Document document = Jsoup.parse(result, "UTF-8");

        if(document == null) return restWeatherAemetItem;
        Element prediccion = document.select("prediccion").first();
        if(prediccion == null) return restWeatherAemetItem;

        // Several dia elements may be scanned, but only those whose fecha equals the given date
        // contribute; if none does, the item comes back with nothing set.
        for(Element dia: prediccion.children()) {
            if(dia.tagName().equals("dia") && dia.attr("fecha").equals(fecha)) {

                for(Element dato: dia.children()) {

                    if(dato.tagName().equals("estado_cielo")) {
                        int horaInicio = 0;
                        int horaFin = 0;

                        try {
                            // A periodo such as "06-12" gives a start of 6 and an end of 12. When
                            // periodo is empty the parse fails and both bounds stay 0, so the
                            // range check below cannot match and that element is only logged.
                            horaInicio = Integer.parseInt(dato.attr("periodo").split("-")[0]);
                            horaFin = Integer.parseInt(dato.attr("periodo").split("-")[1]);
                        } catch(NumberFormatException nfe) {
                            FirebaseCrashlytics.getInstance().log("Error number wheather datos:" + dato.attr("periodo"));
                        }

                        // Sky state of the period that contains the given hour
                        if(horaInicio <= hora && horaFin > hora) {
                            Log.e("entra", dato.html());
                            // With hour 8, "06-12" matches but "12-18" does not; when several
                            // periods contain the hour, the one listed last overwrites the others.
                            restWeatherAemetItem.setIdEstadoCielo(dato.html());
                        }
                    }
                    if(dato.tagName().equals("temperatura")) {
                        // select finds maxima and minima at any depth; if a dia holds more than
                        // one temperatura element, the last one wins.
                        restWeatherAemetItem.setMaxTemperatura(dato.select("maxima").html());
                        restWeatherAemetItem.setMinTemperatura(dato.select("minima").html());
                    }
                }
            }
        }


        return restWeatherAemetItem;
    }

    /**
     * Only delegates to the base class, so it adds no handling of the result.
     */
    @Override
    protected void onPostExecute(RESTWeatherAemetItem resultado) {
        super.onPostExecute(resultado);
    }

}
