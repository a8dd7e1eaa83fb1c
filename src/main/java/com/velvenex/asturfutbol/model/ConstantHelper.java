/*
 * Holds the app's shared keys and codes plus process-wide static state: notification flags, the
 * current match and round, per-group round and trajectory caches, and loaded native ads. Followed
 * clubs, teams, players and competitions are kept in SharedPreferences as JSON arrays; every add
 * or remove calls the matching read method, edits that fresh list and writes the whole list back
 * under the same key. Share helpers build Facebook, Twitter and WhatsApp intents, with a fallback
 * when the app is missing. Other helpers cover date arithmetic, screen width, native ad binding,
 * home icon defaults and labels, an XOR transform and lineup ordering.
 */
package com.velvenex.asturfutbol.model;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.gson.Gson;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.model.entities.Trajectory;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.twitter.sdk.android.core.internal.network.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Helper de constantes.
 */
public class ConstantHelper {
    public static final String TOKEN_SO = "ANDROID";
    public static final String ARTICULO = "Art: ";
    public static final String SANCION = "Sanción: ";
    public static final String MOTIVO = "Motivo: ";

    public static String IS_PUBLIC = "isPublic";
    public static final String PUSH_ID = "push_id";
    public static final String TOKEN_URL_AEMET = "PLACE";
    /**
     * The TOKEN_URL_AEMET text is embedded in this template, so replacing that token in the string
     * gives a per-place address.
     */
    public static final String URL_BASE_AEMET = "http://www.aemet.es/xml/municipios/localidad_" + ConstantHelper.TOKEN_URL_AEMET + ".xml";
    /**
     * Prefix for a navigation URI; the destination is appended right after q=.
     */
    public static final String URL_MAPS = "google.navigation:q=";

    public static final String TOKEN_FIREBASE = "tokenFirebase";
    public static final String TOKEN_NOT_DEFINED = "NOT_DEFINED";

    public static final String PARAM_USUARIO = "usuarioLogin";
    public static final String PARAM_TYPE_HOME = "tipoHome";
    public static final String PARAM_TYPE_HOME_INICIAL = "tipoInicial";
    public static final String PARAM_DELETE_PLAYER = "deletePlayers";
    public static final String PARAM_CACHE_GLIDE = "cacheGlide";

    public static final String PARAM_HELPERS_NOTIFICACION = "helperNotificaion";
    public static final String PARAM_HELPERS_CLASIFICACION = "helperClasificaion";
    public static final String PARAM_HELPERS_RESULTS = "helperResults";
    public static final String PARAM_HELPERS_STATS= "helperStats";
    public static final String PARAM_HELPERS_TEAM= "helperTeam";
    public static final String PARAM_HELPERS_PREVIEW= "helperPrevio";
    public static final String PARAM_HELPERS_SETTINGS= "helperAtajos";

    /**
     * The clubs, teams, players and competitions keys are the ones read and rewritten as JSON
     * arrays by the preference helpers below.
     */
    public static final String PARAM_NOTI_CLUBS = "clubsPreferences";
    public static final String PARAM_NOTI_GROUP = "notificationGroup";
    public static final String PARAM_NOTI_TEAMS = "teamsPreferences";
    public static final String PARAM_NOTI_PLAYERS = "playersPreferences";
    public static final String PARAM_NOTI_COMPETITIONS = "competitionsPreferences";

    public static final String PARAM_SHOW_ULT_ENCUENTRO = "ultimosEncuentros";
    public static final String PARAM_LIST_ICONOS = "iconos";
    public static final String PARAM_LIST_ICONOS_ORDEN = "iconosOrden";

    /**
     * PARAM_JUGADOR and PARAM_TECNICO are 1 and 0, while PARAM_TYPE_DEFAULT and PARAM_TYPE_NEW are
     * 1 and 2, so the two pairs overlap at 1 and cannot be told apart by value alone.
     */
    public static final int PARAM_JUGADOR = 1;
    public static final int PARAM_TECNICO = 0;
    public static final int PARAM_TYPE_DEFAULT = 1;
    public static final int PARAM_TYPE_NEW = 2;

    /**
     * Letter codes paired one to one, in order, with the int codes below: V with 1, P with -1, E
     * with 0 and - with 2.
     */
    public static final String PARAM_RACH_GANADO_STR = "V";
    public static final String PARAM_RACH_PERDIDO_STR = "P";
    public static final String PARAM_RACH_EMPATADO_STR = "E";
    public static final String PARAM_RACH_SIN_RESULT_STR = "-";

    public static final int PARAM_RACH_GANADO = 1;
    public static final int PARAM_RACH_PERDIDO = -1;
    public static final int PARAM_RACH_EMPATADO = 0;
    public static final int PARAM_RACH_SIN_RESULT = 2;

    /**
     * Notification type ids run 0 to 4, while the PUSH_* codes below start at 1, so the two sets
     * share the values 1 to 4.
     */
    public static final int ID_NOTI_ACTA = 0;
    public static final int ID_NOTI_PREVIO = 1;
    public static final int ID_NOTI_CLASIFICACION = 2;
    public static final int ID_NOTI_CALENDARIO = 3;
    public static final int ID_NOTI_PLAYER_GOL = 4;

    public static final int PUSH_TEAM = 1;
    public static final int PUSH_CLUB = 2;
    public static final int PUSH_PLAYER = 3;
    public static final int PUSH_COMPETICION = 4;

    /**
     * Process-wide mutable state, reachable both through these public fields and through the
     * accessors below; values return to these defaults only when the process restarts.
     */
    public static boolean isPrevioNoti = false;
    public static boolean isMatchNoti = false;
    public static boolean isClasification = false;
    public static boolean isCalendar = false;
    /**
     * -1 is the unset value, the same sentinel getJornadaGrupo returns for a group with no stored
     * round.
     */
    public static long matchID = -1;
    public static int matchDay = -1;
    /**
     * Counter backing getNotificaionID; it is incremented before being returned, so ids handed out
     * start at 1.
     */
    public static int notificaionID = 0;
    private static New noticias;
    private static boolean isNewHome = false;
    private static boolean isCompeticion = false;

    public static final int PARAM_ISPOT_IMG_ANCHO = 640;
    public static final int PARAM_ISPOT_IMG_ALTO = 375;

    public static boolean isShowMsgTemporada = false;
    public static final String PARAM_TEMPORADA = "temporada";

    public static final String ICON_ATAJOS = "Atajos";
    public static final String ICON_NOTICIAS = "Noticias";
    public static final String ICON_CLINIC = "Clinicas";
    public static final String ICON_CIRCULAR = "Circulares";
    public static final String ICON_PUBLIC = "Eliminar Publicidad";
    public static final String ICON_CONTACTO = "Contacto";
    public static final String ICON_TEAM = "Equipo";
    public static final String ICON_COMPETICION = "Competicion";
    public static final String ICON_PLAYER = "Jugadores";
    public static final String ICON_FAVORITE = "Favoritos";
    public static final String ICON_TWITTER = "Twitter";
    public static final String ICON_YOUTUBE = "Youtube";
    public static final String ICON_CONFIGURACION = "Configuración";

    public static final String DESCONOCIDO = "Desconocido";
    /**
     * Process-lifetime caches keyed by id: mapJornada is filled by addJornadaGrupo, and
     * mapTrayectoria is filled by addTrayectoria and read by getTrayectoria and
     * getResultMatchFromTrayectory.
     */
    public static Map<Long, Integer> mapJornada = new HashMap<>();
    public static Map<Long, List<Trajectory>> mapTrayectoria = new HashMap<>();

    public static String FECHA_LICENCIA = "fecha_licencia";
    public static String DOC_LICENCIA = "doc_licencia";
    public static String FECHA_LIST_LICENCIAS = "fecha_list_licencia";
    public static String LIST_LICENCIAS = "list_licencias";

    public static boolean isCompeticion() {
        return isCompeticion;
    }

    public static void setCompeticion(boolean competicion) {
        isCompeticion = competicion;
    }

    public static boolean isPrevioNoti() {

        return isPrevioNoti;
    }

    public static boolean isMatchNoti() {
        return isMatchNoti;
    }

    public static void setIsPrevioNoti(boolean isPrevioNoti) {
        ConstantHelper.isPrevioNoti = isPrevioNoti;
    }

    public static void setIsMatchNoti(boolean isMatchNoti) {
        ConstantHelper.isMatchNoti = isMatchNoti;
    }

    public static boolean isClasification() {
        return isClasification;
    }

    public static void setIsClasification(boolean isClasification) {
        ConstantHelper.isClasification = isClasification;
    }

    public static boolean isCalendar() {
        return isCalendar;
    }

    public static void setIsCalendar(boolean isCalendar) {
        ConstantHelper.isCalendar = isCalendar;
    }

    public static long getMatchID() {
        return matchID;
    }

    public static void setMatchID(long matchID) {
        ConstantHelper.matchID = matchID;
    }

    public static int getMatchDay() {
        return matchDay;
    }

    public static void setMatchDay(int matchDay) {
        ConstantHelper.matchDay = matchDay;
    }

    /**
     * Each call bumps the shared counter first, so successive calls return 1, 2, 3 and so on; past
     * Integer.MAX_VALUE the int wraps to negative values.
     */
    public static int getNotificaionID() {
        notificaionID = notificaionID + 1;
        return (notificaionID);
    }

    public static New getNoticias() {
        return noticias;
    }

    public static void setNoticias(New noticia) {
        noticias = noticia;
    }

    public static boolean isNewHome() {
        return isNewHome;
    }

    public static void setIsNewHome(boolean newHome) {
        isNewHome = newHome;
    }

    /**
     * quita las etiquetas HTML de un string
     *
     * @param html texto con etiquetas
     * @return texto sin etiquetas, o vacío si es null
     */
    public static String stripHtml(String html) {
        String r = "";
        if (html != null) {
            // The flags overload exists from API 24; FROM_HTML_MODE_LEGACY asks for the pre-API-24
            // block spacing, so both branches produce the same text layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                r = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                r = Html.fromHtml(html).toString();
            }
        }
        return r;
    }

    /**
     * Looks for an activity that accepts a plain-text ACTION_SEND and targets it explicitly if its
     * package contains the Facebook app package name; otherwise it opens the web sharer with texto
     * as the u parameter.
     */
    public static void shareFacebook(Activity contexto, String asunto, String texto) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, texto);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(texto));
        PackageManager pm = contexto.getPackageManager();
        // Only activities able to receive this exact send intent are listed, so a component picked
        // from this list can handle it.
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
        boolean isFind = false;
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).contains("com.facebook.katana")) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shareIntent.setComponent(name);
                isFind = true;
                // Stopping here keeps the first Facebook activity found.
                break;
            }
        }
        if (!isFind) {
            // With no matching app, the send intent is replaced by a view intent on the sharer
            // URL, and texto is appended after u= as given.
            String urlF = "https://www.facebook.com/sharer/sharer.php?u=" + texto;
            shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlF));
        }
        contexto.startActivity(shareIntent);
    }

    public static String getUrlLicencia(String idFicha, String ruta) {
        String url = "http://rfef.isquad.es/#ruta&rotar=1";

        url = url.replace("#idFicha", idFicha);
        // Replaces the #ruta token with ruta, so ruta "abc" leaves abc&rotar=1 after the host; a
        // null ruta makes String.replace throw NullPointerException.
        url = url.replace("#ruta", ruta);

        return url;
    }

    /**
     * Builds a web tweet-intent URL from the non-empty parts and opens it, steering the intent to
     * an installed Twitter app when one is found.
     */
    public static void shareTwitter(Activity activity, String text, String url, String via, String hashtags) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("https://twitter.com/intent/tweet");

        // The text parameter is always sent, so an empty or null value becomes a single space; the
        // optional parts are added only when non-empty, and each value is URL-encoded.
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }

        stringBuilder.append("?text=");
        stringBuilder.append(UrlUtils.urlEncode(text));

        // With text "Hola", an empty url, via "club" and no hashtags, the query becomes
        // ?text=Hola&via=club.
        if (!TextUtils.isEmpty(url)) {
            stringBuilder.append("&url=");
            stringBuilder.append(UrlUtils.urlEncode(url));
        }
        if (!TextUtils.isEmpty(via)) {
            stringBuilder.append("&via=");
            stringBuilder.append(UrlUtils.urlEncode(via));
        }
        if (!TextUtils.isEmpty(hashtags)) {
            stringBuilder.append("&hashtags=");
            stringBuilder.append(UrlUtils.urlEncode(hashtags));
        }

        String tweetUrl = stringBuilder.toString();

        // Open the Tweet Composer
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));

        // check for twitter app
        final PackageManager packManager = activity.getPackageManager();
        // Every activity that can view the URL is checked, and each package starting with
        // com.twitter overwrites the target, so the last match wins; with no match the intent
        // stays open to any handler, such as a browser.
        final List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
            }
        }

        activity.startActivity(intent);
    }

    /**
     * Shares "title text" through WhatsApp inside a chooser titled subject.
     */
    public static void shareWhatsapp(Activity activity, String title, String text, String subject) {
        PackageManager packageManager = activity.getPackageManager();

        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // getPackageInfo throws NameNotFoundException when WhatsApp is not installed, which
            // skips straight to the toast before any intent is started.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            // setPackage limits the chooser to WhatsApp activities.
            i.setPackage("com.whatsapp");

            String textoFinal = title + " " + text;
            i.putExtra(Intent.EXTRA_TEXT, textoFinal);
            activity.startActivity(Intent.createChooser(i, subject));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error_whatsapp), Toast.LENGTH_SHORT).show();
        }

    }

    // whole days between two dates
    public static long getDifferenceDays(Date d1, Date d2) {
        // TimeUnit.convert truncates toward zero: 36 hours gives 1 and -36 hours gives -1, so the
        // result is negative whenever d2 is before d1.
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts whole years from first to last, for example first on day 10 of May in year Y and last
     * on day 9 of May in year Y+20: the raw difference is 20, the anniversary is not reached, and
     * the result is 19; with last on day 10 it stays 20.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        // The year is given back only when last's month comes before first's, or when the months
        // match and last's day is earlier.
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    public static Calendar getCalendar(Date date) {
        // Only the locale is fixed here; the calendar uses the device's default time zone.
        Calendar cal = Calendar.getInstance(new Locale("ES_es"));
        cal.setTime(date);
        return cal;
    }

    /**
     * Returns a mutable list that is empty when the key is absent or the stored JSON is null, and
     * otherwise holds the clubs in stored order; malformed JSON makes Gson throw.
     */
    public static List<RESTClubFind.Club> readClubPreferences(SharedPreferences mPrefs) {
        List<RESTClubFind.Club> usersClub = new ArrayList<>();
        if (mPrefs.contains(ConstantHelper.PARAM_NOTI_CLUBS)) {
            String json = mPrefs.getString(ConstantHelper.PARAM_NOTI_CLUBS, null);
            RESTClubFind.Club[] clubes = new Gson().fromJson(json, RESTClubFind.Club[].class);

            usersClub = new ArrayList<>();
            if (clubes != null) {
                usersClub.addAll(Arrays.asList(clubes));
            }
        }

        return usersClub;
    }

    /**
     * Appends club to a fresh read and rewrites the whole array; nothing checks for an existing
     * entry, so adding the same club twice stores it twice.
     */
    public static List<RESTClubFind.Club> addClubToPreferences(RESTClubFind.Club club, SharedPreferences mPrefs) {
        List<RESTClubFind.Club> usersClub = readClubPreferences(mPrefs);
        usersClub.add(club);
        // Save to shared_prefs the users club that has subscribed
        Gson gson = new Gson();
        String json = gson.toJson(usersClub);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_CLUBS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersClub;
    }

    /**
     * Removes only the first club whose club_id equals the given one, and rewrites the array even
     * when nothing matched.
     */
    public static List<RESTClubFind.Club> removeClubToPreferences(RESTClubFind.Club club, SharedPreferences mPrefs) {
        List<RESTClubFind.Club> usersClub = readClubPreferences(mPrefs);
        for (RESTClubFind.Club item : usersClub) {
            if (item.club_id.equals(club.club_id)) {
                // Breaking right after remove ends the for-each before its iterator advances
                // again; advancing after the removal can throw ConcurrentModificationException.
                usersClub.remove(item);
                break;
            }
        }

        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        // Serialize again and save clubs subscribed
        Gson gsonGroups = new Gson();
        String json = gsonGroups.toJson(usersClub);
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_CLUBS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersClub;
    }

    /**
     * Same contract as readClubPreferences for teams: an empty list when the key is absent or the
     * JSON is null, otherwise the stored teams in order.
     */
    public static List<RESTTeamsFind.Equipo> readEquipoPreferences(SharedPreferences mPrefs) {
        List<RESTTeamsFind.Equipo> teams = new ArrayList<>();
        if (mPrefs.contains(ConstantHelper.PARAM_NOTI_TEAMS)) {
            String json = mPrefs.getString(ConstantHelper.PARAM_NOTI_TEAMS, null);
            RESTTeamsFind.Equipo[] equipos = new Gson().fromJson(json, RESTTeamsFind.Equipo[].class);

            teams = new ArrayList<>();
            if (equipos != null) {
                teams.addAll(Arrays.asList(equipos));
            }
        }

        return teams;
    }

    /**
     * Appends without a duplicate check and rewrites the whole teams array under PARAM_NOTI_TEAMS.
     */
    public static List<RESTTeamsFind.Equipo> addEquipoToPreferences(RESTTeamsFind.Equipo club, SharedPreferences mPrefs) {
        List<RESTTeamsFind.Equipo> usersEquipo = readEquipoPreferences(mPrefs);
        usersEquipo.add(club);

        // Save to shared_prefs the users team that has subscribed
        Gson gson = new Gson();
        String json = gson.toJson(usersEquipo);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_TEAMS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersEquipo;
    }

    /**
     * Drops the first team whose team_id matches, then rewrites the array, unchanged if there was
     * no match; the break after remove plays the same role as in removeClubToPreferences.
     */
    public static List<RESTTeamsFind.Equipo> removeEquipoToPreferences(RESTTeamsFind.Equipo club, SharedPreferences mPrefs) {
        List<RESTTeamsFind.Equipo> usersClub = readEquipoPreferences(mPrefs);
        for (RESTTeamsFind.Equipo item : usersClub) {
            if (item.team_id == club.team_id) {
                usersClub.remove(item);
                break;
            }
        }

        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gsonGroups = new Gson();
        String json = gsonGroups.toJson(usersClub);
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_TEAMS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersClub;
    }

    /**
     * Same contract as the club and team readers, for players stored under PARAM_NOTI_PLAYERS.
     */
    public static List<RESTPlayerFind.TeamPlayer> readPlayerPreferences(SharedPreferences mPrefs) {
        List<RESTPlayerFind.TeamPlayer> players = new ArrayList<>();
        if (mPrefs.contains(ConstantHelper.PARAM_NOTI_PLAYERS)) {
            String json = mPrefs.getString(ConstantHelper.PARAM_NOTI_PLAYERS, null);
            RESTPlayerFind.TeamPlayer[] clubes = new Gson().fromJson(json, RESTPlayerFind.TeamPlayer[].class);

            players = new ArrayList<>();
            if (clubes != null) {
                players.addAll(Arrays.asList(clubes));
            }
        }

        return players;
    }

    /**
     * Appends without a duplicate check and rewrites the whole players array.
     */
    public static List<RESTPlayerFind.TeamPlayer> addPlayerToPreferences(RESTPlayerFind.TeamPlayer club, SharedPreferences mPrefs) {
        List<RESTPlayerFind.TeamPlayer> usersClub = readPlayerPreferences(mPrefs);
        usersClub.add(club);
        // Save to shared_prefs the users player that has subscribed
        Gson gson = new Gson();
        String json = gson.toJson(usersClub);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_PLAYERS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersClub;
    }

    /**
     * Drops the first player whose player_id matches, then rewrites the array whether or not
     * anything was removed.
     */
    public static List<RESTPlayerFind.TeamPlayer> removePlayerToPreferences(RESTPlayerFind.TeamPlayer club, SharedPreferences mPrefs) {
        List<RESTPlayerFind.TeamPlayer> usersClub = readPlayerPreferences(mPrefs);
        for (RESTPlayerFind.TeamPlayer item : usersClub) {
            if (item.player_id == club.player_id) {
                usersClub.remove(item);
                break;
            }
        }

        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gsonGroups = new Gson();
        String json = gsonGroups.toJson(usersClub);
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_PLAYERS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersClub;
    }

    /**
     * Same contract as the other readers, for competitions stored under PARAM_NOTI_COMPETITIONS.
     */
    public static List<FavouriteEntity> readCompeticionPreferences(SharedPreferences mPrefs) {
        List<FavouriteEntity> students = new ArrayList<>();
        if (mPrefs.contains(ConstantHelper.PARAM_NOTI_COMPETITIONS)) {
            String json = mPrefs.getString(ConstantHelper.PARAM_NOTI_COMPETITIONS, null);
            FavouriteEntity[] clubes = new Gson().fromJson(json, FavouriteEntity[].class);

            students = new ArrayList<>();
            if (clubes != null) {
                students.addAll(Arrays.asList(clubes));
            }
        }

        return students;
    }

    /**
     * Appends without a duplicate check and rewrites the whole competitions array.
     */
    public static List<FavouriteEntity> addCompeticionToPreferences(FavouriteEntity club, SharedPreferences mPrefs) {
        List<FavouriteEntity> usersClub = readCompeticionPreferences(mPrefs);
        usersClub.add(club);

        // Save to shared_prefs the users competition that has subscribed
        Gson gson = new Gson();
        String json = gson.toJson(usersClub);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_COMPETITIONS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersClub;
    }

    /**
     * Competitions are matched by getGroupID(); only the first match is removed before the array
     * is written back.
     */
    public static List<FavouriteEntity> removeCompeticionToPreferences(FavouriteEntity competition, SharedPreferences mPrefs) {
        List<FavouriteEntity> usersClub = readCompeticionPreferences(mPrefs);
        for (FavouriteEntity item : usersClub) {
            if (item.getGroupID() == (competition.getGroupID())) {
                usersClub.remove(item);
                break;
            }
        }

        // Write Json string to preferences
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gsonGroups = new Gson();
        String json = gsonGroups.toJson(usersClub);
        prefsEditor.putString(ConstantHelper.PARAM_NOTI_COMPETITIONS, json);
        prefsEditor.apply();
        prefsEditor.commit();
        return usersClub;
    }

    /**
     * Overwrites any round stored earlier for the same group.
     */
    public static void addJornadaGrupo(long groupID, int jornada) {
        mapJornada.put(groupID, jornada);
    }

    /**
     * Returns -1 when the group has no stored round.
     */
    public static int getJornadaGrupo(long groupID) {
        int jornada = -1;
        if (mapJornada.get(groupID) != null) {
            jornada = mapJornada.get(groupID);
        }
        return jornada;
    }

    public static void deleteJornadaGrupo(long groupID) {
        if (mapJornada.get(groupID) != null) {
            mapJornada.remove(groupID);
        }
    }

    /**
     * Stores the given list reference and replaces any earlier entry, so later changes to that
     * list show through getTrayectoria.
     */
    public static void addTrayectoria(long idPartido, List<Trajectory> trajectories) {
        mapTrayectoria.put(idPartido, trajectories);
    }

    /**
     * Returns null when nothing was stored under the id.
     */
    public static List<Trajectory> getTrayectoria(long idPartido) {
        return mapTrayectoria.get(idPartido);
    }

    /**
     * Reads the list cached in mapTrayectoria under groupID and builds a ResultsMatch from the
     * first trajectory whose match id equals matchID; it returns null when that key holds nothing
     * or no trajectory matches.
     */
    public static ResultsMatch getResultMatchFromTrayectory(long groupID, long matchID) {
        ResultsMatch result = null;
        List<Trajectory> trajectories = new ArrayList<>();
        if (mapTrayectoria.get(groupID) != null) {
            trajectories = mapTrayectoria.get(groupID);
        }

        // The pattern has no year, so a parsed value falls in 1970: "05/03 18:30" becomes day 5 of
        // month 3, 1970, at 18:30 in the default zone; a failed parse leaves fecha as the current
        // time.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
        Date fecha = new Date();
        for (Trajectory trajectory : trajectories) {
            if (trajectory.getIdPartido() == matchID) {
                try {
                    fecha= formatter.parse(trajectory.getFecha());
                } catch (Exception e) {
                }
                // The status text and the boolean are constants here; the teams, scores and crest
                // URLs come from the matching trajectory.
                result = new ResultsMatch(matchID, trajectory.getEquipoLocalID(), trajectory.getEquipoVisitanteID(), fecha,
                        "Finalizado", trajectory.getNombreEquipoLocal(), trajectory.getNombreEquipoVisitante(),
                        true, trajectory.getResultadoLocal(), trajectory.getResultadoVisitante(),
                        trajectory.getURLEquipoLocal(), trajectory.getURLEquipoVisitante());
                break;
            }
        }

        return result;
    }


    /**
     * Native ads kept in static fields; each setter overwrites the held reference.
     */
    public static NativeAd nativeAdResultado;
    public static NativeAd nativeAdGoleadores;


    public static void setNativeAdResultado(NativeAd nativeAdResultado) {
        ConstantHelper.nativeAdResultado = nativeAdResultado;
    }

    public static void setNativeAdGoleadores(NativeAd nativeAdGoleadores) {
        ConstantHelper.nativeAdGoleadores = nativeAdGoleadores;
    }

    public static NativeAd getNativeAdNew() {
        return nativeAdNew;
    }

    public static void setNativeAdNew(NativeAd nativeAdNew) {
        ConstantHelper.nativeAdNew = nativeAdNew;
    }

    public static NativeAd nativeAdNew = null;

    /**
     * Icon, headline, body and call to action are set without checks, price, store and rating are
     * shown only when present, and setNativeAd runs last, after every asset view is filled.
     */
    public static void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                                NativeAppInstallAdView adView) {
        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift from
            // one ad to the next.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Only the first image is used, and with an empty list the image view keeps whatever drawable
     * it already had, which is visible when an ad view is reused.
     */
    public static void populateContentAdView(NativeContentAd nativeContentAd,
                                             NativeContentAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // The logo is optional, so it is hidden but keeps its space when the ad has none.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Returns 0 for a null activity. On API 17 and up, getRealSize gives the full display width
     * including system decoration, while older versions use getMetrics, which reports the app's
     * usable area.
     */
    public static int getScreenWidth(Activity activity) {
        int width = 0;
        if(activity != null){
            Display display = activity.getWindowManager().getDefaultDisplay();

            // check for device sdk version
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                width = metrics.widthPixels;
            }
        }

        return width;
    }
    /**
     * Covers all thirteen ICON_ names: ICON_COMPETICION, ICON_TEAM, ICON_PLAYER, ICON_FAVORITE,
     * ICON_PUBLIC and ICON_CONFIGURACION start visible, and the other seven start hidden.
     */
    public static Map<String, Boolean> inicializarIconsVisibility(){
        Map<String, Boolean> iconsVisibility = new HashMap<>();
        iconsVisibility.put(ConstantHelper.ICON_COMPETICION, Boolean.TRUE);
        iconsVisibility.put(ConstantHelper.ICON_TEAM, Boolean.TRUE);
        iconsVisibility.put(ConstantHelper.ICON_PLAYER, Boolean.TRUE);
        iconsVisibility.put(ConstantHelper.ICON_ATAJOS, Boolean.FALSE);
        iconsVisibility.put(ConstantHelper.ICON_NOTICIAS, Boolean.FALSE);
        iconsVisibility.put(ConstantHelper.ICON_CLINIC, Boolean.FALSE);

        iconsVisibility.put(ConstantHelper.ICON_CIRCULAR, Boolean.FALSE);
        iconsVisibility.put(ConstantHelper.ICON_CONTACTO, Boolean.FALSE);
        iconsVisibility.put(ConstantHelper.ICON_FAVORITE, Boolean.TRUE);
        iconsVisibility.put(ConstantHelper.ICON_TWITTER, Boolean.FALSE);
        iconsVisibility.put(ConstantHelper.ICON_YOUTUBE, Boolean.FALSE);
        iconsVisibility.put(ConstantHelper.ICON_PUBLIC, Boolean.TRUE);
        iconsVisibility.put(ConstantHelper.ICON_CONFIGURACION, Boolean.TRUE);

        return iconsVisibility;
    }

    /**
     * Default positions 1 to 13 over the same names; a TreeMap iterates by ascending key, so
     * reading its values yields the icons in position order.
     */
    public static Map<Integer, String> inicializarIconsPosition(){
        Map<Integer, String> iconsVisibility = new TreeMap<>();

        iconsVisibility.put(1, ConstantHelper.ICON_COMPETICION);
        iconsVisibility.put(2, ConstantHelper.ICON_TEAM);
        iconsVisibility.put(3, ConstantHelper.ICON_PLAYER);
        iconsVisibility.put(4, ConstantHelper.ICON_ATAJOS);
        iconsVisibility.put(5, ConstantHelper.ICON_NOTICIAS);
        iconsVisibility.put(6, ConstantHelper.ICON_CLINIC);

        iconsVisibility.put(7, ConstantHelper.ICON_CIRCULAR);
        iconsVisibility.put(8, ConstantHelper.ICON_CONTACTO);
        iconsVisibility.put(9, ConstantHelper.ICON_FAVORITE);
        iconsVisibility.put(10, ConstantHelper.ICON_TWITTER);
        iconsVisibility.put(11, ConstantHelper.ICON_YOUTUBE);
        iconsVisibility.put(12, ConstantHelper.ICON_PUBLIC);
        iconsVisibility.put(13, ConstantHelper.ICON_CONFIGURACION);

        return iconsVisibility;
    }

    /**
     * Maps an ICON_ name to a localized string resource; unknown names give "" and a null name
     * throws NullPointerException from the string switch.
     */
    public static String getIconoByNombre(String nombre){
        String respuesta = "";
        switch (nombre){
            case ConstantHelper.ICON_COMPETICION:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_competition);
                break;
            case ConstantHelper.ICON_TEAM:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_team);
                break;
            case ConstantHelper.ICON_PLAYER:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_player);
                break;
            case ConstantHelper.ICON_ATAJOS:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_atajos);
                break;
           case ConstantHelper.ICON_NOTICIAS:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_news);
                break;
            case ConstantHelper.ICON_CLINIC:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_clinic);
                break;
            case ConstantHelper.ICON_CIRCULAR:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_circular);
                break;
            case ConstantHelper.ICON_CONTACTO:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_contact);
                break;
            case ConstantHelper.ICON_FAVORITE:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_favorites);
                break;
            case ConstantHelper.ICON_TWITTER:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_twitter_home);
                break;
            case ConstantHelper.ICON_YOUTUBE:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_youtube);
                break;
            case ConstantHelper.ICON_PUBLIC:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_delete_home);
                break;
            case ConstantHelper.ICON_CONFIGURACION:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_configuracion);
                break;
        }

        return respuesta;
    }

    /**
     * Same mapping as getIconoByNombre except ICON_TWITTER, which resolves to icon_twitter instead
     * of icon_twitter_home.
     */
    public static String getNombreByNombre(String nombre){
        String respuesta = "";
        switch (nombre){
            case ConstantHelper.ICON_COMPETICION:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_competition);
                break;
            case ConstantHelper.ICON_TEAM:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_team);
                break;
            case ConstantHelper.ICON_PLAYER:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_player);
                break;
            case ConstantHelper.ICON_ATAJOS:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_atajos);
                break;
            case ConstantHelper.ICON_NOTICIAS:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_news);
                break;
            case ConstantHelper.ICON_CLINIC:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_clinic);
                break;
            case ConstantHelper.ICON_CIRCULAR:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_circular);
                break;
            case ConstantHelper.ICON_CONTACTO:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_contact);
                break;
            case ConstantHelper.ICON_FAVORITE:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_favorites);
                break;
            case ConstantHelper.ICON_TWITTER:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_twitter);
                break;
            case ConstantHelper.ICON_YOUTUBE:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_youtube);
                break;
            case ConstantHelper.ICON_PUBLIC:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_delete_home);
                break;
            case ConstantHelper.ICON_CONFIGURACION:
                respuesta = VelvenexGeneralHelper.getString(R.string.icon_configuracion);
                break;
        }

        return respuesta;
    }

    // XOR with a repeating key; applying it twice gives back the input
    public static String encryptDecrypt(String input) {
        char[] key = { 'X', 'X', 'X' };
        StringBuilder output = new StringBuilder();

        // Character i is XORed with key[i % key.length], so index 4 uses key[1]; output length
        // equals input length, "" yields "", and null input throws NullPointerException.
        for(int i = 0; i < input.length(); i++) {
            output.append((char) (input.charAt(i) ^ key[i % key.length]));
        }

        return output.toString();
    }

    /**
     * Returns encryptDecrypt(st) as is, so the output is the reversible XOR transform with the
     * input's length, not a fixed-size digest.
     */
    public static String md5(String st) {
        return encryptDecrypt(st);
    }

    private static String uaSuffix = "(\"%* 0''>8";
    /**
     * Builds a new list of ten fixed strings on every call, in the order added and with uaSuffix
     * ninth, so callers can modify it without affecting later calls.
     */
    public static List<String> randomizeUA(int hash) {
        List<String> uas = new ArrayList<>();
        uas.add("(\"2#,!$");
        uas.add("(1>:64?\"");
        uas.add("?,#?*='\"");

        uas.add(")*2\" =.70");
        uas.add("&\"7*/5*");
        uas.add("&,?\"->");

        uas.add("(1483>%");
        uas.add("1*!");
        uas.add(uaSuffix);

        uas.add(".38-\"?\",");

        return uas;
    }

    public static void orderJugadores(List<LineUpRow> lstAllRows ){
        //Order by portero, dorsal
        for (LineUpRow lineUpRow  : lstAllRows){
            int dorsal = lineUpRow.getJugadorDorsal();
        }

        // Sorts the list in place: higher getPortero() values come first, then lower dorsals. For
        // example, (portero 0, dorsal 3), (1, 13), (0, 1) and (1, 1) sort to (1, 1), (1, 13), (0,
        // 1), (0, 3), and because Collections.sort is stable, rows equal on both keys keep their
        // input order.
        Collections.sort(lstAllRows, new Comparator<LineUpRow>() {
            @Override
            public int compare(LineUpRow lhs, LineUpRow rhs) {
                int next = lhs.getJugadorDorsal();
                int nextDorsal = rhs.getJugadorDorsal();

                // rhs is compared against lhs here to get descending order on portero, while the
                // dorsal comparison below keeps lhs first for ascending order.
                int isPortero = Integer.compare(rhs.getPortero(), lhs.getPortero());
                if (isPortero != 0) {
                    return isPortero;
                } else {
                    int amountComparison = Integer.compare(next, nextDorsal);
                    return amountComparison;
                }
            }
        });
    }
}
