/*
 * Builds, without sending, the Volley request objects the app uses to call its remote services.
 * Each static method takes the caller's inputs plus a success listener and an error listener, and
 * returns a BasePOSTRequest or BaseGETRequest typed to the response class passed in for parsing.
 * Most POST builders join two ConstantHelper.encryptDecrypt results into the URL and fill a
 * HashMap of string form fields, turning numeric ids into decimal text. A few take their URL from
 * app resources, ConstantPrivadas fields, literals or the caller instead. The class holds no
 * fields, so calls are independent and can come in any order; the caller queues the returned
 * object and gets the parsed result or the failure through the listeners.
 */
package com.velvenex.asturfutbol.model.rest;

import com.android.volley.Response;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;
import com.velvenex.asturfutbol.model.entities.Isquad.ResponseLogin;
import com.velvenex.asturfutbol.model.entities.gson.RESTAdmonition;
import com.velvenex.asturfutbol.model.entities.gson.RESTAmonestacion;
import com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject;
import com.velvenex.asturfutbol.model.entities.gson.RESTBusquedaClubes;
import com.velvenex.asturfutbol.model.entities.gson.RESTCalendar;
import com.velvenex.asturfutbol.model.entities.gson.RESTCircular;
import com.velvenex.asturfutbol.model.entities.gson.RESTClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTClinic;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;
import com.velvenex.asturfutbol.model.entities.gson.RESTCurrentSeason;
import com.velvenex.asturfutbol.model.entities.gson.RESTFairPlay;
import com.velvenex.asturfutbol.model.entities.gson.RESTFechaJornada;
import com.velvenex.asturfutbol.model.entities.gson.RESTGroup;
import com.velvenex.asturfutbol.model.entities.gson.RESTLastMatchDay;
import com.velvenex.asturfutbol.model.entities.gson.RESTLineUp;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchRecord;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.asturfutbol.model.entities.gson.RESTNew;
import com.velvenex.asturfutbol.model.entities.gson.RESTNotificationEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTPhase;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTRegister;
import com.velvenex.asturfutbol.model.entities.gson.RESTSancionados;
import com.velvenex.asturfutbol.model.entities.gson.RESTScorer;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeam;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTotalDays;
import com.velvenex.asturfutbol.model.entities.gson.RESTTrajectory;
import com.velvenex.asturfutbol.model.entities.gson.RESTVideosYoutube;
import com.velvenex.asturfutbol.model.entities.gson.RESTZamora;
import com.velvenex.asturfutbol.model.entities.gson.RestDatosIniciales;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeather;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Static factory with no state: every method builds a fresh parameter map, so two requests never
 * share data. Parameters go in a HashMap, so their order in the body is not fixed and each key
 * holds one value; putting the same key twice keeps only the last value. Numbers become text
 * through string concatenation, so a long id of 42 is sent as "42" and -7 as "-7".
 */
public class RESTRequestFactory
{

    /**
     * Devuelve los Datos Iniciales desde el servidor
     *
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RestDatosIniciales> getDatosIniciales(
            Response.Listener<RestDatosIniciales> listener,
            Response.ErrorListener errorListener
    )
    {
        // The endpoint is the concatenation of two encryptDecrypt results, the same two-part shape
        // used by most POST builders below; changing either part changes the target of this
        // request alone.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        // A new map per call, so a caller can change or reuse the returned request without
        // affecting other requests.
        Map<String, String> params = new HashMap<>();

        // One fixed field whose key comes from encryptDecrypt and whose value is a fixed literal,
        // so this request carries no caller data at all.
        params.put(ConstantHelper.encryptDecrypt(""), "");

        // The listener receives a RestDatosIniciales parsed from the reply; any transport or parse
        // failure goes to errorListener instead.
        return new BasePOSTRequest<>(url, RestDatosIniciales.class, params, listener, errorListener);
    }

    /**
     * Devuelve la Temporada que se Está jugando
     *
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTCurrentSeason> getCurrentSeasonRequest(
            Response.Listener<RESTCurrentSeason> listener,
            Response.ErrorListener errorListener
    )
    {
        // Same two-part URL construction as the other POST builders, but no map is built for this
        // endpoint.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        // Null is passed where the other builders pass a map, so how the body is formed for this
        // request depends entirely on how BasePOSTRequest treats a null parameter map.
        return new BasePOSTRequest<>(url, RESTCurrentSeason.class, null, listener, errorListener);
    }

    /**
     * Devuelve las Competiciones de esta Temporada
     *
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTCompetition> getCompetitionsRequest(
            Response.Listener<RESTCompetition> listener,
            Response.ErrorListener errorListener
    )
    {
        // URL for the competitions list; like getDatosIniciales, this request sends only fixed
        // fields.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // The single field is constant, so every call produces an identical request apart from its
        // listeners.
        params.put(ConstantHelper.encryptDecrypt(""), "");

        // The reply is parsed into one RESTCompetition object, not an array.
        return new BasePOSTRequest<>(url, RESTCompetition.class, params, listener, errorListener);
    }

    /**
     * Devuelve las Fases de una Competicion Dada
     *
     * @param competitionId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTPhase> getPhasesRequest(
            long competitionId,
            Response.Listener<RESTPhase> listener,
            Response.ErrorListener errorListener
    )
    {
        // The URL is built exactly as in the other builders; only the body identifies which
        // competition is meant.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // competitionId goes out as decimal text, e.g. 1234 becomes "1234"; no range check is made
        // here, so zero or a negative id is sent unchanged.
        params.put(ConstantHelper.encryptDecrypt(""), competitionId + "");
        // A second, constant field accompanies the id in every phases request.
        params.put(ConstantHelper.encryptDecrypt(""), "");

        return new BasePOSTRequest<>(url, RESTPhase.class, params, listener, errorListener);
    }

    /**
     * Devuelve los Grupos de una Fase
     *
     * @param phaseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTGroup> getGroupsRequest(
            long phaseId,
            Response.Listener<RESTGroup> listener,
            Response.ErrorListener errorListener)
    {
        // Groups request: same shape as getPhasesRequest, keyed by a phase id instead of a
        // competition id.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // phaseId in decimal text followed by a constant companion field, as in getPhasesRequest.
        params.put(ConstantHelper.encryptDecrypt(""), phaseId + "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        return new BasePOSTRequest<>(url, RESTGroup.class, params, listener, errorListener);
    }

    /**
     * Devuelve el total de jornadas de una fase dada su id
     *
     * @param phaseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTTotalDays> getTotalMatchDaysRequest(
            long phaseId,
            Response.Listener<RESTTotalDays> listener,
            Response.ErrorListener errorListener
    )
    {
        // Total match days for a phase; this body holds only the phase id, with no constant
        // companion field.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // Written as "" + phaseId rather than phaseId + "", which yields the same decimal text.
        params.put(ConstantHelper.encryptDecrypt(""), "" + phaseId);

        return new BasePOSTRequest<>(url, RESTTotalDays.class, params, listener, errorListener);
    }

    /**
     * Devuelve la última jornada (hoy), con la que se tiene que mostrar la pantalla
     *
     * @param phaseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTLastMatchDay> getLastMatchDayRequest(
            long phaseId,
            Response.Listener<RESTLastMatchDay> listener,
            Response.ErrorListener errorListener)
    {
        // Same body shape as getTotalMatchDaysRequest; only the endpoint and the response class
        // RESTLastMatchDay differ.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // The phase id is the only input, so the server alone decides which match day counts as
        // the latest.
        params.put(ConstantHelper.encryptDecrypt(""), "" + phaseId);

        return new BasePOSTRequest<>(url, RESTLastMatchDay.class, params, listener, errorListener);
    }

    /**
     * Devuelve los Partidos de una Jornada concreta
     *
     * @param phaseId
     * @param matchDayNumber
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTMatchesPerDay> getMatchesPerDayRequest(
            long phaseId,
            long matchDayNumber,
            Response.Listener<RESTMatchesPerDay> listener,
            Response.ErrorListener errorListener
    )
    {
        // Matches for one match day need both the phase and the day number, sent as two separate
        // fields.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // Phase id first; since the map is a HashMap, insertion order does not fix the order of
        // fields in the body.
        params.put(ConstantHelper.encryptDecrypt(""), phaseId + "");
        // The match day number is sent as typed; nothing here checks it against the total from
        // getTotalMatchDaysRequest, so an out-of-range number reaches the server as is.
        params.put(ConstantHelper.encryptDecrypt(""), matchDayNumber + "");

        return new BasePOSTRequest<>(url, RESTMatchesPerDay.class, params, listener, errorListener);
    }

    /**
     * Devuelve la Clasificación para un equipo en su faseId
     *
     * @param faseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTClassification> getClassificationRequest(
            long faseId,
            Response.Listener<RESTClassification> listener,
            Response.ErrorListener errorListener
    )
    {
        // Classification for a phase; the body carries the single id faseId.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // faseId as decimal text is the only field, the same body as getCalendarRequest and
        // getScorersRequest, which differ only by endpoint and response class.
        params.put(ConstantHelper.encryptDecrypt(""), faseId + "");

        return new BasePOSTRequest<>(url, RESTClassification.class, params, listener, errorListener);
    }

    /**
     * Devuelve el Calendario para un equipo en su FaseId
     *
     * @param faseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTCalendar> getCalendarRequest(
            long faseId,
            Response.Listener<RESTCalendar> listener,
            Response.ErrorListener errorListener
    )
    {
        // Calendar for a phase: same one-field body as getClassificationRequest, parsed into
        // RESTCalendar.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), faseId + "");

        return new BasePOSTRequest<>(url, RESTCalendar.class, params, listener, errorListener);
    }

    /**
     * Lista de Máximos Goleadores dada su fase.
     *
     * @param faseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTScorer> getScorersRequest(
            long faseId,
            Response.Listener<RESTScorer> listener,
            Response.ErrorListener errorListener
    )
    {
        // Top scorers for a phase: same one-field body again, parsed into RESTScorer.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), faseId + "");

        return new BasePOSTRequest<>(url, RESTScorer.class, params, listener, errorListener);
    }

    /**
     * Lista de Zamora para una fase dada
     *
     * @param faseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTZamora> getZamoraRequest(
            long faseId,
            Response.Listener<RESTZamora> listener,
            Response.ErrorListener errorListener
    )
    {
        // Goalkeeper ranking named Zamora; unlike the scorers request, its body adds a constant
        // field after the phase id.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // Phase id plus the fixed extra field; keep both when changing this request, since the two
        // are built together here.
        params.put(ConstantHelper.encryptDecrypt(""), faseId + "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        return new BasePOSTRequest<>(url, RESTZamora.class, params, listener, errorListener);
    }

    /**
     * Obtiene las Amonestaciones del Equipo dada una Fase
     *
     * @param faseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTAmonestacion> getAmonestacionesRequest(
            long faseId,
            Response.Listener<RESTAmonestacion> listener,
            Response.ErrorListener errorListener
    )
    {
        // Cautions for a phase: a single faseId field, with no constant companion field.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), faseId + "");

        return new BasePOSTRequest<>(url, RESTAmonestacion.class, params, listener, errorListener);
    }

    /**
     * Obtiene los Sancionados dada una Fase Concreta
     *
     * @param faseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTAdmonition> getAdmonitionsRequest(
            long faseId,
            Response.Listener<RESTAdmonition> listener,
            Response.ErrorListener errorListener)
    {
        // Parsed into RESTAdmonition; the body is the phase id plus a constant field, the same
        // shape as getSancionados.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), faseId + "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        return new BasePOSTRequest<>(url, RESTAdmonition.class, params, listener, errorListener);
    }

    /**
     * Obtiene las Alineaciones de un Partido
     *
     * @param juegoId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTLineUp> getLineUpRequest(
            long juegoId,
            Response.Listener<RESTLineUp> listener,
            Response.ErrorListener errorListener
    )
    {
        // Line-up for one match, identified by juegoId; the same id also drives the record and
        // preview requests below.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), juegoId + "");

        return new BasePOSTRequest<>(url, RESTLineUp.class, params, listener, errorListener);
    }

    /**
     * Obtiene el Historial del Equipo para un Partido
     *
     * @param juegoId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTMatchRecord> getMatchRecordRequest(
            long juegoId,
            Response.Listener<RESTMatchRecord> listener,
            Response.ErrorListener errorListener
    )
    {
        // Match record request, keyed by the same match id as the line-up request.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), juegoId + "");
        // Built right after the single put, so the map holds just the match id.
        return new BasePOSTRequest<>(url, RESTMatchRecord.class, params, listener, errorListener);
    }

    /**
     * Obtiene la Información previa de un Partido
     *
     * @param juegoId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTMatchPreview> getMatchPreviewRequest(
            long juegoId,
            Response.Listener<RESTMatchPreview> listener,
            Response.ErrorListener errorListener
    )
    {
        // Preview request: identical body to the line-up and record requests; only endpoint and
        // response class RESTMatchPreview differ.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), juegoId + "");

        return new BasePOSTRequest<>(url, RESTMatchPreview.class, params, listener, errorListener);
    }

    /**
     * Obtiene las Noticias de una página dada
     *
     * @param pageNumber
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTNew> getNewsRequest(
            int pageNumber,
            Response.Listener<RESTNew> listener,
            Response.ErrorListener errorListener
    )
    {
        // News page request: the URL uses encryptDecrypt, but the page field's key below is a
        // plain literal, not passed through encryptDecrypt.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // pageNumber is an int sent as decimal text; a page of 0 or a negative page is sent
        // unchanged, and paging limits are left to the server.
        params.put("", pageNumber + "");

        return new BasePOSTRequest<>(url, RESTNew.class, params, listener, errorListener);
    }

    /**
     * Obtiene las Clinicas para un estado dado
     *
     * @param state
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTClinic> getClinicsForStateRequest(
            String state,
            Response.Listener<RESTClinic> listener,
            Response.ErrorListener errorListener
    )
    {
        // Clinics for a state: the caller's state string is the only input.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // Concatenating with "" turns a null state into the text "null" instead of a null map
        // value, so the request always carries a string.
        params.put("", "" + state);

        return new BasePOSTRequest<>(url, RESTClinic.class, params, listener, errorListener);
    }

    /**
     * Obtiene las Circulares
     *
     * @param temporada
     * @param competicion
     * @param grupoId
     * @param numero
     * @param fase
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTCircular> getCircularsRequest(
            int temporada,
            int competicion,
            int grupoId,
            int numero,
            int fase,
            Response.Listener<RESTCircular> listener,
            Response.ErrorListener errorListener
    )
    {
        // Circulars need five int inputs, each sent as its own field with a literal key.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // All five values go out as decimal text in the order written, but the HashMap does not
        // preserve that order in the body.
        params.put("", temporada + "");
        params.put("", competicion + "");
        params.put("", grupoId + "");
        params.put("", numero + "");
        params.put("", fase + "");

        return new BasePOSTRequest<>(url, RESTCircular.class, params, listener, errorListener);
    }

    /**
     * Obtiene los datos de un Equipo por su competUserId
     *
     * @param competUserId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTTeam> getTeamRequest(
            long competUserId,
            Response.Listener<RESTTeam> listener,
            Response.ErrorListener errorListener
    )
    {
        // Team data, looked up by competUserId rather than by a team or phase id.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), competUserId + "");

        return new BasePOSTRequest<>(url, RESTTeam.class, params, listener, errorListener);
    }

    /**
     * Devuelve la Trayectoria para un Equipo
     *
     * @param userId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTTrajectory> getTrajectoryRequest(
            long userId,
            Response.Listener<RESTTrajectory> listener,
            Response.ErrorListener errorListener
    )
    {
        // Team trajectory request, keyed by a user id sent as decimal text.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), userId + "");

        return new BasePOSTRequest<>(url, RESTTrajectory.class, params, listener, errorListener);
    }

    /**
     * Devuelve los Datos Generales de un Equipo
     *
     * @param teamId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTTeamClassification> getTeamClassificationRequest(
            long teamId,
            long groupId,
            Response.Listener<RESTTeamClassification> listener,
            Response.ErrorListener errorListener
    )
    {
        // Team classification needs both the team id and the group id, so the server can place the
        // team within that group.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // teamId and groupId become two separate decimal-text fields; swapping the arguments at a
        // call site would send each id under the other's key without any error here.
        params.put(ConstantHelper.encryptDecrypt(""), teamId + "");
        params.put(ConstantHelper.encryptDecrypt(""), groupId + "");
        // Parsed into RESTTeamClassification, which is separate from the phase-wide
        // RESTClassification.
        return new BasePOSTRequest<>(url, RESTTeamClassification.class, params, listener, errorListener);
    }

    /**
     * Función que prepara la petición del JSON de la Prediccion del Tiempo para una ubicación
     *
     * @param latitude
     * @param longitude
     * @param date
     * @param listener
     * @param errorListener
     * @return
     */
    public static BaseGETRequest<RESTWeather> getWeatherRequest(
            double latitude,
            double longitude,
            DateTime date,
            Response.Listener<RESTWeather> listener,
            Response.ErrorListener errorListener
    )
    {
        // The GET URL is built by string concatenation around the two coordinates; doubles print
        // through Double.toString, so 43.36 becomes "43.36" while very small magnitudes print in
        // exponent form such as "1.0E-4".
        final String url = "" + latitude + "" + longitude + "";
        // GET with no parameter map: everything the weather service receives is in the URL.
        return new BaseGETRequest<>(url, RESTWeather.class, listener, errorListener);
    }

    /**
     * Función que buscaría la entidad de notificación por su nombre: Usuario, Equipo, Club.
     *
     * @param findQuery
     * @param page
     * @param countPerPage
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTNotificationEntity[]> getFindNotification(
            String findQuery,
            int page,
            int countPerPage,
            Response.Listener<RESTNotificationEntity[]> listener,
            Response.ErrorListener errorListener
    )
    {
        // Search by name with paging; the result is an array, unlike the single
        // RESTNotificationEntity returned by getEquipos.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // findQuery is stored as given, so a null query stays null in the map; how that is encoded
        // depends on BasePOSTRequest.
        params.put(ConstantHelper.encryptDecrypt(""), findQuery);
        // The page number goes out as decimal text under a literal key, next to the
        // encryptDecrypt-keyed query field.
        params.put("", page + "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        // RESTNotificationEntity[].class makes the parser expect a top-level array in the reply.
        return new BasePOSTRequest<>(url, RESTNotificationEntity[].class, params, listener, errorListener);
    }

    /**
     * Función para ontener los Equipos de una Licencia dada.
     *
     * @param licenseId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTNotificationEntity> getEquipos(
            long licenseId,
            Response.Listener<RESTNotificationEntity> listener,
            Response.ErrorListener errorListener
    )
    {
        // Teams for a license: one field holding the license id as decimal text.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), licenseId + "");

        // Although this fetches teams, the reply is parsed into a single RESTNotificationEntity.
        return new BasePOSTRequest<>(url, RESTNotificationEntity.class, params, listener, errorListener);
    }

    /**
     * Funcion que desregistrará de las notificaciones un Dispositivo
     *
     * @param registrationToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTBaseObject> unregisterForPush(
            String registrationToken,
            Response.Listener<RESTBaseObject> listener,
            Response.ErrorListener errorListener
    )
    {
        // Unregisters a device from push using only its registration token.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // The "" + prefix turns a null token into the text "null", so the field is always present.
        params.put(ConstantHelper.encryptDecrypt(""), "" + registrationToken);

        return new BasePOSTRequest<>(url, RESTBaseObject.class, params, listener, errorListener);
    }

    /**
     * Registro para las Notificaciones de Push y ISPOT
     *
     * @param imei
     * @param version
     * @param registrationToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTRegister> registerForPush(
            String imei,
            String version,
            String registrationToken,
            Response.Listener<RESTRegister> listener,
            Response.ErrorListener errorListener
    )
    {
        // Push registration sends the app version, the registration token and the device
        // identifier as three fields.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // version and registrationToken use literal keys and are stored as given, including null,
        // while imei uses an encryptDecrypt key.
        params.put("", version);
        params.put("", registrationToken);
        params.put(ConstantHelper.encryptDecrypt(""), imei);

        return new BasePOSTRequest<>(url, RESTRegister.class, params, listener, errorListener);
    }

    /**
     * Función general para la Supresión de notificaciones de un Equipo/Usuario/Club
     *
     * @param entity
     * @param entityType
     * @param registrationToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTBaseObject> unregisterEntityForPush(
            String registrationToken,
            String entity,
            int entityType,
            Response.Listener<RESTBaseObject> listener,
            Response.ErrorListener errorListener
    )
    {
        // Removes notifications for one entity; the entity is named by the string entity plus the
        // int entityType.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // The token is stored without the "" + conversion used in unregisterForPush, so a null
        // token stays null here.
        params.put(ConstantHelper.encryptDecrypt(""), registrationToken);
        params.put("", entity);
        params.put("", entityType + "");

        return new BasePOSTRequest<>(url, RESTBaseObject.class, params, listener, errorListener);
    }

    /**
     * Counterpart of unregisterEntityForPush with the same three fields, but the reply is parsed
     * into RESTTeamsFind instead of RESTBaseObject.
     */
    public static BasePOSTRequest<RESTTeamsFind> registerEntityForPush(
            String registrationToken,
            String entity,
            int entityType,
            Response.Listener<RESTTeamsFind> listener,
            Response.ErrorListener errorListener
    )
    {
        // Uses its own endpoint; the body built below is field for field the same as in the
        // unregister call.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), registrationToken);
        params.put("", entity);
        params.put("", entityType + "");

        return new BasePOSTRequest<>(url, RESTTeamsFind.class, params, listener, errorListener);
    }

    /**
     * Función para obtener los Datos del Estadio
     *
     * @param stadiumId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTStadium> getDetallesEstadio(
            long stadiumId,
            Response.Listener<RESTStadium> listener,
            Response.ErrorListener errorListener

    )
    {
        // Stadium details: the single field's key is a plain literal, unlike the encryptDecrypt
        // keys used elsewhere.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // stadiumId as decimal text; no other input is sent.
        params.put("", stadiumId + "");

        return new BasePOSTRequest<>(url, RESTStadium.class, params, listener, errorListener);
    }

    /**
     * Función para obtener los Detalles de un Jugador
     *
     * @param userId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTPlayer> getDetallesPlayer(
            long userId,
            Response.Listener<RESTPlayer> listener,
            Response.ErrorListener errorListener

    )
    {
        // Player details: one literal-keyed field carrying the user id.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put("", userId + "");

        return new BasePOSTRequest<>(url, RESTPlayer.class, params, listener, errorListener);
    }


    /**
     * Función para obtener el Juego Limpio de una Fase
     *
     * @param compUserId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTFairPlay> getJuegoLimpio(
            long compUserId,
            Response.Listener<RESTFairPlay> listener,
            Response.ErrorListener errorListener

    )
    {
        // Fair play data: compUserId plus a constant companion field, parsed into RESTFairPlay.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), compUserId + "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        return new BasePOSTRequest<>(url, RESTFairPlay.class, params, listener, errorListener);
    }

    /**
     * Club search by free text, parsed into RESTBusquedaClubes; compare getFindClub, which targets
     * RESTClubFind.
     */
    public static BasePOSTRequest<RESTBusquedaClubes> getBusquedaClubes(
            String query,
            Response.Listener<RESTBusquedaClubes> listener,
            Response.ErrorListener errorListener
    )
    {
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // query + "" turns a null query into the text "null", so the field always has a string
        // value.
        params.put("", query + "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        return new BasePOSTRequest<>(url, RESTBusquedaClubes.class, params, listener, errorListener);
    }

    /**
     * Club search: the query plus two further fixed fields, one with a literal key and one with an
     * encryptDecrypt key.
     */
    public static BasePOSTRequest<RESTClubFind> getFindClub(
            String query,
            Response.Listener<RESTClubFind> listener,
            Response.ErrorListener errorListener
    )
    {
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        // query is stored as given, so null stays null, unlike getBusquedaClubes.
        params.put(ConstantHelper.encryptDecrypt(""), query);
        params.put("", "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        // Same body shape as getFindTeam and getFindPlayer; only the endpoint and the response
        // class differ among the three.
        return new BasePOSTRequest<>(url, RESTClubFind.class, params, listener, errorListener);
    }

    /**
     * Team search: body identical in form to getFindClub.
     */
    public static BasePOSTRequest<RESTTeamsFind> getFindTeam(
            String query,
            Response.Listener<RESTTeamsFind> listener,
            Response.ErrorListener errorListener
    )
    {
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), query);
        params.put("", "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        // Parsed into RESTTeamsFind, the same class registerEntityForPush returns.
        return new BasePOSTRequest<>(url, RESTTeamsFind.class, params, listener, errorListener);
    }

    /**
     * Player search: same three-field body as the club and team searches.
     */
    public static BasePOSTRequest<RESTPlayerFind> getFindPlayer(
            String query,
            Response.Listener<RESTPlayerFind> listener,
            Response.ErrorListener errorListener
    )
    {
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), query);
        params.put("", "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        // Parsed into RESTPlayerFind.
        return new BasePOSTRequest<>(url, RESTPlayerFind.class, params, listener, errorListener);
    }

    /**
     * Obtiene las Fechas de todas las Jornadas de una Fase
     *
     * @param compUserId
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTFechaJornada> getFechasJornadas(
            long compUserId,
            Response.Listener<RESTFechaJornada> listener,
            Response.ErrorListener errorListener
    )
    {
        // Dates of every match day, keyed by compUserId rather than by a phase id despite the
        // phase wording of its description.
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), compUserId + "");

        return new BasePOSTRequest<>(url, RESTFechaJornada.class, params, listener, errorListener);
    }

    /**
     * Sanctioned players for a phase: phase id plus a constant companion field, the same shape as
     * getAdmonitionsRequest.
     */
    public static BasePOSTRequest<RESTSancionados> getSancionados(
            long faseId,
            Response.Listener<RESTSancionados> listener,
            Response.ErrorListener errorListener
    )
    {
        final String url = ConstantHelper.encryptDecrypt("") + ConstantHelper.encryptDecrypt("");
        Map<String, String> params = new HashMap<>();

        params.put(ConstantHelper.encryptDecrypt(""), faseId + "");
        params.put(ConstantHelper.encryptDecrypt(""), "");

        // The only difference from getAdmonitionsRequest visible here is the endpoint and the
        // RESTSancionados response class.
        return new BasePOSTRequest<>(url, RESTSancionados.class, params, listener, errorListener);
    }

    /**
     * Registers a user id with the push project; endpoint and project number come from Android
     * resources, not from ConstantHelper.
     */
    public static BasePOSTRequest<RESTBaseObject> addUserToIspot(String userId, Response.Listener<RESTBaseObject> listener, Response.ErrorListener errorListener)
    {
        // Reads R.string.gcm_registration_url through the Application singleton, so this needs
        // that instance to be available; Resources.getString throws Resources.NotFoundException if
        // the id cannot be resolved.
        final String url = Application.getInstance().getBaseContext().getResources().getString(R.string.gcm_registration_url);
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        // pid carries the integer resource ispot_project_number as decimal text; it is the only
        // key in this file written as a readable literal.
        params.put("pid", Application.getInstance().getBaseContext().getResources().getInteger(R.integer.ispot_project_number) + "");
        params.put("", userId);

        // The reply is parsed into the generic RESTBaseObject, as in the unregister calls.
        return new BasePOSTRequest<>(url, RESTBaseObject.class, params, listener, errorListener);
    }

    /**
     * Canal de Youtube
     *
     * @param listener
     * @param errorListener
     * @return
     */
    public static BasePOSTRequest<RESTVideosYoutube> getVideosYoutube(
            Response.Listener<RESTVideosYoutube> listener,
            Response.ErrorListener errorListener
    )
    {
        // Both the endpoint and the channel id come from ConstantPrivadas static fields, so
        // changing the channel means changing those fields, not this method.
        final String url = ConstantPrivadas.urlCanalYoutube;
        Map<String, String> params = new HashMap<>();
        // Sends the channel id as the only POST field.
        params.put("", ConstantPrivadas.idCanalYoutube);


        // The reply is parsed into RESTVideosYoutube.
        return new BasePOSTRequest<>(url, RESTVideosYoutube.class, params, listener, errorListener);
    }

    /**
     * Petición de Noticias hacia el servidor, lo tiene que pasar la URL de la Noticia
     *
     * @param urlNoticia
     * @param listener
     * @param errorListener
     * @return
     */
    public static BaseGETRequest<String> news(
            String urlNoticia,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener
    )
    {
        // GET to whatever URL the caller passes, with String.class as the response type, so the
        // listener receives text instead of a parsed entity; the URL is used as given.
        return new BaseGETRequest<>(urlNoticia, String.class, listener, errorListener);
    }

    /**
     * Login request taking a user and a pin; unlike most builders, the endpoint is a literal, not
     * built through encryptDecrypt.
     */
    public static BasePOSTRequest<ResponseLogin> loginMiSquad(
            String user,
            String pin,
            Response.Listener<ResponseLogin> listener,
            Response.ErrorListener errorListener
    )
    {
        // Fixed literal endpoint; every login call goes to the same address.
        final String url = "";
        Map<String, String> params = new HashMap<>();
        // user and pin are placed in the body as given, with no trimming, checking or
        // transformation here.
        params.put("", user);
        params.put("", pin);
        return new BasePOSTRequest<>(url, ResponseLogin.class, params, listener, errorListener);
    }

    /**
     * License lookup for a client id; like loginMiSquad it uses a literal endpoint and the Isquad
     * response classes.
     */
    public static BasePOSTRequest<LicenciasResponse> getLicenciasAfiliado(
            String clientId,
            Response.Listener<LicenciasResponse> listener,
            Response.ErrorListener errorListener
    )
    {
        // Same fixed-literal endpoint construction as loginMiSquad.
        final String url = "";
        Map<String, String> params = new HashMap<>();
        // clientId is stored as given, so a null id reaches the map unchanged.
        params.put("", clientId);
        return new BasePOSTRequest<>(url, LicenciasResponse.class, params, listener, errorListener);
    }

}
