/*
 * Parses a match preview response and turns its first entry into a MatchPreview.
 * MatchPreviewDeserializer and PreviewDeserializer both try a plain Gson mapping first and rebuild
 * the object by hand only if that throws. The outer adapter reads status and hands each datos
 * element to PreviewDeserializer, which copies fields one by one, turning JSON nulls into empty
 * strings and comma decimals into numbers. getPreview then decodes HTML in the names, formats the
 * date through getDate and caches the result in preview.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.velvenex.asturfutbol.model.entities.MatchPreview;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RESTMatchPreview extends RESTBaseObject{
    public List<Preview> datos;
    /**
     * Filled by the first getPreview call; later calls return it even if datos has changed since.
     */
    private MatchPreview preview;

    public class Referee {
        public String arbitro;
        public String tipo;

        public Referee() {
        }
    }

    public static class Preview {
        public long id_estadio;
        public String nombre_estadio;
        public String localidad;
        public long id_local;
        public String nombre_local;
        public long id_visitante;
        public String nombre_visitante;
        public String estado_partido;
        public String fecha;
        public String hora;
        public String codigo_aemet;
        public String google_maps;
        public String imagen_estadio;
        public String direccion;
        public double longitud;
        public double latitud;
        public List<Referee> arbitros;

        public Preview() {

        }

        /**
         * Joins fecha and hora with a space, parses them as yyyy-MM-dd HH:mm:ss and reformats them
         * as dd/MM HH:mm. Any failure, including a null field that String.format renders as the
         * text "null", yields an empty string.
         */
        public String getDate(){
            SimpleDateFormat format;
            try {
                format = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(String.format("%s %s", fecha, hora));
                return format.format(date);
            } catch (Exception e) {
                return "";
            }
        }
        public static class PreviewDeserializer implements JsonDeserializer<Preview> {

            @Override
            public Preview deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Preview preview = null;

                try {
                    // A fresh Gson with no registered adapters is used, so this deserializer is
                    // not re-entered; a failure is printed and leaves preview null, which sends
                    // control to the manual path below.
                    Gson gson = new Gson();
                    preview = gson.fromJson(json, Preview.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JsonObject jsonObject = json.getAsJsonObject();

                // The fallback reads each key with get and turns an explicit JSON null in a text
                // field into an empty string; the ids are read directly as numbers.
                if (preview == null) {
                    preview = new Preview();
                    preview.id_estadio = jsonObject.get("id_estadio").getAsLong();
                    preview.nombre_estadio = !jsonObject.get("nombre_estadio").isJsonNull() ?
                            jsonObject.get("nombre_estadio").getAsString() :
                            "";
                    preview.localidad = !jsonObject.get("localidad").isJsonNull() ?
                            jsonObject.get("localidad").getAsString() :
                            "";
                    preview.id_local = jsonObject.get("id_local").getAsLong();
                    preview.nombre_local = !jsonObject.get("nombre_local").isJsonNull() ?
                            jsonObject.get("nombre_local").getAsString() :
                            "";
                    preview.id_visitante = jsonObject.get("id_visitante").getAsLong();
                    preview.nombre_visitante = !jsonObject.get("nombre_visitante").isJsonNull() ?
                            jsonObject.get("nombre_visitante").getAsString() :
                            "";
                    preview.estado_partido = !jsonObject.get("estado_partido").isJsonNull() ?
                            jsonObject.get("estado_partido").getAsString() :
                            "";
                    preview.fecha = !jsonObject.get("fecha").isJsonNull() ?
                            jsonObject.get("fecha").getAsString() :
                            "";
                    preview.hora = !jsonObject.get("hora").isJsonNull() ?
                            jsonObject.get("hora").getAsString() :
                            "";
                    preview.codigo_aemet = !jsonObject.get("codigo_aemet").isJsonNull() ?
                            jsonObject.get("codigo_aemet").getAsString() :
                            "";
                    preview.google_maps = !jsonObject.get("google_maps").isJsonNull() ?
                            jsonObject.get("google_maps").getAsString() :
                            "";
                    preview.imagen_estadio = !jsonObject.get("imagen_estadio").isJsonNull() ?
                            jsonObject.get("imagen_estadio").getAsString() :
                            "";
                    preview.direccion = !jsonObject.get("direccion").isJsonNull() ?
                            jsonObject.get("direccion").getAsString() :
                            "";
                    // The referee array is re-serialized to text and parsed as a list of Referee
                    // with a plain Gson.
                    String sArbitros = jsonObject.get("arbitros").getAsJsonArray().toString();
                    preview.arbitros = new Gson().fromJson(sArbitros, new TypeToken<ArrayList<Referee>>() {
                    }.getType());
                    // Coordinates are parsed only when both are non-null, and each only when
                    // non-empty. A comma is first swapped for a dot, so "43,5" becomes 43.5, and a
                    // value that still fails to parse leaves the field at 0.0.
                    if (!jsonObject.get("longitud").isJsonNull() && !jsonObject.get("latitud").isJsonNull()) {
                        if (jsonObject.get("longitud").getAsString().length() > 0) {
                            try {
                                preview.longitud = Double.parseDouble(jsonObject.get("longitud").getAsString().replaceAll(",", "."));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (jsonObject.get("latitud").getAsString().length() > 0) {
                            try {
                                preview.latitud = Double.parseDouble(jsonObject.get("latitud").getAsString().replaceAll(",", "."));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                return preview;
            }
        }

    }

    /**
     * Applies the same two-step approach as PreviewDeserializer, one level up, to the whole
     * response.
     */
    public static class MatchPreviewDeserializer implements JsonDeserializer<RESTMatchPreview> {

        @Override
        public RESTMatchPreview deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            RESTMatchPreview restMatchPreview = null;

            try {
                Gson gson = new Gson();
                restMatchPreview = gson.fromJson(json, RESTMatchPreview.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject jsonObject = json.getAsJsonObject();

            // On the fallback, status is read as a string and datos is re-serialized, then parsed
            // with a Gson that has PreviewDeserializer registered, so each element gets its own
            // null handling.
            if (restMatchPreview == null) {
                restMatchPreview = new RESTMatchPreview();
                restMatchPreview.status = jsonObject.get("status").getAsString();
                String sDatosPreview = jsonObject.get("datos").getAsJsonArray().toString();
                GsonBuilder gsonMatchPreview = new GsonBuilder();
                gsonMatchPreview.registerTypeAdapter(RESTMatchPreview.Preview.class, new RESTMatchPreview.Preview.PreviewDeserializer());
                Gson matchPreviewSerializer = gsonMatchPreview.create();
                restMatchPreview.datos = matchPreviewSerializer.fromJson(sDatosPreview, new TypeToken<ArrayList<Preview>>() {
                }.getType());
            }


            return restMatchPreview;
        }
    }

    /**
     * Assumes datos has at least one entry and that its arbitros list is non-null; only element 0
     * is used. Stadium, town, team and referee names pass through Html.fromHtml to turn entities
     * into plain text, and null ones become empty strings, while fecha, hora, codigo_aemet,
     * google_maps and imagen_estadio are passed on unchanged.
     */
    public MatchPreview getPreview() {
        MatchPreview pv;
        if (preview == null) {
            List<MatchPreview.Referee> refList = new ArrayList<>();
            for (Referee r : datos.get(0).arbitros) {
                refList.add(new MatchPreview.Referee(r.arbitro != null ? Html.fromHtml(r.arbitro).toString() : "", r.tipo, 0));
            }
            MatchPreview.Stadium stadium = new MatchPreview.Stadium(datos.get(0).nombre_estadio != null ? Html.fromHtml(datos.get(0).nombre_estadio).toString() : "", datos.get(0).localidad != null ? Html.fromHtml(datos.get(0).localidad).toString() : "", 0, datos.get(0).id_estadio);
            pv = new MatchPreview(0, refList, stadium, Html.fromHtml(datos.get(0).nombre_local != null ? datos.get(0).nombre_local : "").toString(), Html.fromHtml(datos.get(0).nombre_visitante != null ? datos.get(0).nombre_visitante : "").toString(), datos.get(0).getDate(), datos.get(0).id_local, datos.get(0).id_visitante, datos.get(0).latitud, datos.get(0).longitud, datos.get(0).hora, datos.get(0).codigo_aemet, datos.get(0).fecha, datos.get(0).google_maps, datos.get(0).imagen_estadio);
            // Stored so the conversion runs once per object.
            preview = pv;
        } else {
            return preview;
        }
        return pv;
    }
}
