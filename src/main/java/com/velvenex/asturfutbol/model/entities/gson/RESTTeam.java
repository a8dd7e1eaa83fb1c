/*
 * Holds a team response bound from JSON with Gson: the inherited status field plus a list of
 * teams, each with address, coordinates, kit colours, stadium, competition placement and squad.
 * The outer deserializer first tries plain Gson binding of the whole object, and only if that
 * throws does it rebuild the object by hand. In that case it parses the "datos" array with a
 * second Gson that uses the per-team deserializer, which follows the same try-then-fallback
 * pattern field by field. The helper methods at the end treat the first team as the one carrying
 * trajectory and statistics data, which the fallback never reads from JSON and which are attached
 * or cleared later through the setters.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RESTTeam extends RESTBaseObject {

    /**
     * Every accessor below works on element 0 only. The has* checks guard against a null or empty
     * list; the get, set and remove methods do not.
     */
    public List<Team> datos;

    @SuppressWarnings("unused")
    public static class Team {
        public long id_equipo;
        public String nombre_equipo;
        public String url_escudo;
        public String direccion;
        /**
         * On the fallback path the coordinates stay 0.0 when they are absent, empty or
         * unparseable.
         */
        public double latitud;
        public double longitud;
        public String localidad;
        public String provincia;
        public String telefono;
        public String competicion;
        public String fase;
        public String grupo;
        public String diaDeseado;
        public String horaDeseada;
        public String camiseta;
        public String pantalon;
        public String medias;
        public String camiseta_rgb;
        public String pantalon_rgb;
        public String medias_rgb;
        public long id_estadio;
        public String estadio;
        public String url_imagen_estadio;
        /**
         * On the fallback path a missing or null "plantilla" becomes an empty list rather than
         * null.
         */
        public List<TeamPlayer> plantilla;

        /**
         * The fallback path leaves these null; they are filled through setTrajectory and
         * setStatistics on the enclosing RESTTeam.
         */
        public RESTTeamClassification statistics;
        public RESTTrajectory trajectory;

        /**
         * Rebuilds a single team when default binding fails, substituting "" or 0 for absent
         * values instead of aborting the whole response.
         */
        public static class TeamDeserializer implements JsonDeserializer<Team> {
            public Team deserialize(JsonElement json,
                                    Type typeOfT,
                                    JsonDeserializationContext context) throws JsonParseException {
                Team team = null;
                try {
                    // This Gson has no adapter registered for Team, so it binds by reflection
                    // without re-entering this deserializer. A comma decimal such as "43,53" in
                    // latitud makes it throw, and that sends control to the manual path.
                    team = new Gson().fromJson(json, Team.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs even when binding succeeded, so a non-object element fails here.
                JsonObject jsonObject = json.getAsJsonObject();

                // The manual path is taken only after default binding failed.
                if (team == null) {
                    team = new Team();
                    // Only the key's presence is checked here; a missing key gives 0.
                    team.id_equipo = (jsonObject.get("id_equipo") != null) ? jsonObject.get("id_equipo").getAsLong() : 0;
                    // Text fields checked with hasValue become "" rather than null when their key
                    // is missing or JSON null.
                    team.nombre_equipo = hasValue(jsonObject, "nombre_equipo") ? jsonObject
                            .get("nombre_equipo").getAsString() : "";
                    team.url_escudo = hasValue(jsonObject, "url_escudo") ? jsonObject.get("url_escudo")
                            .getAsString() : "";
                    team.direccion = hasValue(jsonObject, "direccion") ? jsonObject.get("direccion")
                            .getAsString() : "";
                    team.localidad = (!jsonObject.get("localidad").isJsonNull()) ? jsonObject.get("localidad").getAsString()
                            : "";
                    team.provincia = hasValue(jsonObject, "provincia") ? jsonObject.get("provincia")
                            .getAsString() : "";
                    team.telefono = hasValue(jsonObject, "telefono") ? jsonObject.get("telefono")
                            .getAsString() : "";
                    team.camiseta = hasValue(jsonObject, "camiseta") ? jsonObject.get("camiseta")
                            .getAsString() : "";
                    team.pantalon = hasValue(jsonObject, "pantalon") ? jsonObject.get("pantalon")
                            .getAsString() : "";
                    team.medias = hasValue(jsonObject, "medias") ? jsonObject.get("medias").getAsString()
                            : "";
                    team.estadio = (!jsonObject.get("estadio").isJsonNull()) ? jsonObject.get("estadio").getAsString() : "";
                    team.id_estadio = (!jsonObject.get("id_estadio").isJsonNull()) ? jsonObject.get("id_estadio")
                            .getAsLong() : 0;
                    team.url_imagen_estadio = (!jsonObject.get("url_imagen_estadio").isJsonNull()) ? jsonObject
                            .get("url_imagen_estadio").getAsString() : "";
                    team.competicion = (!jsonObject.get("competicion").isJsonNull()) ? jsonObject.get("competicion")
                            .getAsString() : "";
                    team.fase = (!jsonObject.get("fase").isJsonNull()) ? jsonObject.get("fase").getAsString() : "";
                    team.grupo = (!jsonObject.get("grupo").isJsonNull()) ? jsonObject.get("grupo").getAsString() : "";
                    team.diaDeseado = (!jsonObject.get("diaDeseado").isJsonNull()) ? jsonObject.get("diaDeseado")
                            .getAsString() : "";
                    team.horaDeseada = (!jsonObject.get("horaDeseada").isJsonNull()) ? jsonObject.get("horaDeseada")
                            .getAsString() : "";
                    team.camiseta_rgb = hasValue(jsonObject, "camiseta_rgb") ? jsonObject
                            .get("camiseta_rgb").getAsString() : "";
                    team.pantalon_rgb = hasValue(jsonObject, "pantalon_rgb") ? jsonObject
                            .get("pantalon_rgb").getAsString() : "";
                    team.medias_rgb = hasValue(jsonObject, "medias_rgb") ? jsonObject.get("medias_rgb")
                            .getAsString() : "";
                    // The array is turned back into a string and parsed by plain Gson into an
                    // ArrayList, with "[]" used when the key has no value.
                    String playerArray = hasValue(jsonObject, "plantilla") ? jsonObject.get("plantilla").getAsJsonArray()
                            .toString() : "[]";
                    team.plantilla = new Gson().fromJson(playerArray, new TypeToken<ArrayList<TeamPlayer>>() {
                    }.getType());

                    // Neither coordinate is parsed unless both keys have values. Each is read as a
                    // string, which also works for JSON numbers, and commas become dots, so
                    // "43,5362" yields 43.5362.
                    if (hasValue(jsonObject, "longitud")
                            && hasValue(jsonObject, "latitud")) {
                        // An empty string is skipped because Double.parseDouble("") throws; any
                        // other parse failure is logged and the field keeps 0.0.
                        if (jsonObject.get("longitud").getAsString().length() > 0) {
                            try {
                                team.longitud = Double.parseDouble(jsonObject.get("longitud").getAsString()
                                        .replaceAll(",", "."));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (jsonObject.get("latitud").getAsString().length() > 0) {
                            try {
                                team.latitud = Double.parseDouble(jsonObject.get("latitud").getAsString()
                                        .replaceAll(",", "."));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                return team;
            }

            /**
             * Returns true when the key exists and is not JSON null; an empty string still counts
             * as a value.
             */
            private static boolean hasValue(JsonObject jsonObject, String key) {
                return jsonObject.has(key) && !jsonObject.get(key).isJsonNull();
            }
        }
    }

    @SuppressWarnings("unused")
    public static class TeamPlayer {
        public int es_jugador;
        public long id_jugador;
        public String nombre_jugador;
        public String url_foto;
        public String clase;

        /**
         * This no-argument constructor lets Gson instantiate players when it binds the "plantilla"
         * array.
         */
        public TeamPlayer() {

        }

        /**
         * es_jugador is left at 0 by this constructor.
         */
        public TeamPlayer(long idPlayer, String name, String url, String clase) {
            id_jugador = idPlayer;
            nombre_jugador = name;
            url_foto = url;
            this.clase = clase;
        }
    }

    /**
     * Deserializes the full response envelope, falling back to per-team manual parsing when
     * default binding of any part fails.
     */
    public static class TeamDeserializer implements JsonDeserializer<RESTTeam> {
        public RESTTeam deserialize(JsonElement json,
                                    Type typeOfT,
                                    JsonDeserializationContext context) throws JsonParseException {
            RESTTeam restTeam = null;
            try {
                // Default binding knows nothing of Team.TeamDeserializer, so one malformed team
                // makes this throw and routes the whole response to the fallback.
                restTeam = new Gson().fromJson(json, RESTTeam.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject jsonObject = json.getAsJsonObject();

            if (restTeam == null) {
                restTeam = new RESTTeam();
                // On this path both "status" and "datos" must be present, and "datos" must be an
                // array.
                restTeam.status = jsonObject.get("status").getAsString();

                List<Team> teams;
                String teamsArrayJSON = jsonObject.get("datos").getAsJsonArray().toString();
                // Registering the per-team deserializer gives each array element its own
                // default-then-manual handling.
                Gson teamsGson = new GsonBuilder().registerTypeAdapter(Team.class, new Team.TeamDeserializer()).create();
                teams = teamsGson.fromJson(teamsArrayJSON, new TypeToken<ArrayList<Team>>() {
                }.getType());
                restTeam.datos = teams;
            }

            return restTeam;
        }
    }

    /**
     * Returns true only if the first team has a trajectory object with at least one row.
     */
    public boolean hasTrajectory() {
        return datos != null && datos.size() > 0 && datos.get(0).trajectory != null
                && datos.get(0).trajectory.datos != null && datos.get(0).trajectory.datos.size() > 0;
    }

    /**
     * Same chain of checks as hasTrajectory, applied to the first team's statistics.
     */
    public boolean hasTeamStatistics() {
        return datos != null && datos.size() > 0 && datos.get(0).statistics != null
                && datos.get(0).statistics.datos != null && datos.get(0).statistics.datos.size() > 0;
    }

    /**
     * Assumes a non-empty datos list, so callers should check hasTrajectory first.
     */
    public RESTTrajectory getTrajectory() {
        return datos.get(0).trajectory;
    }

    public RESTTeamClassification getTeamStatistics() {
        return datos.get(0).statistics;
    }

    /**
     * Attaches the trajectory to the first team, so a later hasTrajectory reflects whether it has
     * rows.
     */
    public void setTrajectory(RESTTrajectory trajectory) {
        datos.get(0).trajectory = trajectory;
    }

    public void setStatistics(RESTTeamClassification statistics) {
        datos.get(0).statistics = statistics;
    }

    /**
     * After this, hasTrajectory returns false until a new trajectory is set.
     */
    public void removeTrajectory() {
        datos.get(0).trajectory = null;
    }

    public void removeStatistics() {
        datos.get(0).statistics = null;
    }

}
