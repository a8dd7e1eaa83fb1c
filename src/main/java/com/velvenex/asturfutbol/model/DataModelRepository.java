/*
 * Declares the contract between the presenters and the data layer, with two kinds of operation.
 * Synchronous getters and setters read or change selection state held by the implementation. Each
 * void method that takes a listener starts a request and delivers its outcome to that listener
 * instead of returning it. Many operations name no competition, group, team or match in their
 * parameters, so they can only act on whatever an earlier select or set call stored. Callers
 * therefore select first, by indexes or by IDs, and query afterwards.
 */
package com.velvenex.asturfutbol.model;

import android.app.Activity;

import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;
import com.velvenex.asturfutbol.model.entities.gson.RESTLineUp;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchRecord;
import com.velvenex.asturfutbol.model.interfaces.ISpotAddUserListener;
import com.velvenex.asturfutbol.model.interfaces.ISpotDataClientListener;
import com.velvenex.asturfutbol.model.interfaces.ISpotDirectAdvertismentsListener;
import com.velvenex.asturfutbol.model.interfaces.ISpotNonDirectAdvertismentsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTAdmonitionsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTAmonestacionListener;
import com.velvenex.asturfutbol.model.interfaces.RESTBusquedaClubesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTCalendarListener;
import com.velvenex.asturfutbol.model.interfaces.RESTCircularsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTClassificationListener;
import com.velvenex.asturfutbol.model.interfaces.RESTClinicsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTClubFindListener;
import com.velvenex.asturfutbol.model.interfaces.RESTDatosInicialesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTEquiposListener;
import com.velvenex.asturfutbol.model.interfaces.RESTFairPlayListener;
import com.velvenex.asturfutbol.model.interfaces.RESTFechasJornadaListener;
import com.velvenex.asturfutbol.model.interfaces.RESTGroupsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTLastMatchDayListener;
import com.velvenex.asturfutbol.model.interfaces.RESTLicenciasListener;
import com.velvenex.asturfutbol.model.interfaces.RESTLineUpListener;
import com.velvenex.asturfutbol.model.interfaces.RESTLoginMiSquadListener;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchPreviewListener;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchRecordListener;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTNewsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPhasesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPlayerFindListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPlayerListener;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;
import com.velvenex.asturfutbol.model.interfaces.RESTRetrieveFavouriteGroupsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTSancionadosListener;
import com.velvenex.asturfutbol.model.interfaces.RESTScorersListener;
import com.velvenex.asturfutbol.model.interfaces.RESTStadiumListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTeamClassificationListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTeamFindListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTeamListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTotalDaysListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTrajectoryListener;
import com.velvenex.asturfutbol.model.interfaces.RESTVideosYoutubeListener;
import com.velvenex.asturfutbol.model.interfaces.RESTZamoraListener;
import com.velvenex.asturfutbol.model.interfaces.WeatherListener;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Getters and setters return at once, while the results of the listener-taking methods can only be
 * observed through the listener passed in.
 */
public interface DataModelRepository {
    /**
     * Favourites are read and written only as whole lists; no member adds or removes a single
     * favourite.
     */
    List<FavouriteEntity> readFavouriteEntities();

    void updateFavourites(List<FavouriteEntity> favouritesCompetitions);

    /**
     * Besides the coordinates, the weather request carries a Joda DateTime as the emparrillado
     * argument, and the forecast comes back through WeatherListener.
     */
    void getWeatherForLatitudeAndLongitude(double latitude, double longitude, DateTime emparrillado, WeatherListener listener);

    void getVideosYoutube(RESTVideosYoutubeListener listener);

    boolean alreadyHasMatchLineUp();

    void getMatchRecordIncidents(RESTMatchRecordListener listener);

    RESTClassification getClasificacionForSelectedTeam();

    RESTCompetition.Comp getCompeticionSelected();

    void getTotalMatchDaysForSelectedGroup(RESTTotalDaysListener listener);

    Team getTeam();

    /**
     * Selects competition, phase and group by their positions in the loaded lists rather than by
     * server ID, and takes the home presenter facade instead of a REST listener.
     */
    void selectCompetitionEntityFromIndexes(int index1, int index2, int index3, HomePresenterFacade facade);

    boolean isPublic();

    void setIsPublic(boolean isPublic);

    boolean isNotification();

    String getNameForSelectedGroup();

    void setTeam(Team team);

    void getDatosIniciales(RESTDatosInicialesListener listener);

    void destroyDatosIniciales();

    /**
     * The index lookups turn positions in the competition, phase and group lists into IDs or
     * display text. Each deeper level takes every enclosing index, so a group index means nothing
     * without its competition and phase indexes.
     */
    long getIDForCompetitionFromIndex(int compId);

    long getIDForPhaseFromIndexes(int compId, int phaId);

    long getIDForGroupFromIndexes(int compId, int phaId, int grpId);

    String getTextForCompetitionWithIndex(int compId);

    String getTextForPhaseFromCompetition(int ccomId, int phaId);

    String getTextForGroupFromCometitionAndPhase(int codComp, int codPhase, int codGrp);

    /**
     * Takes server IDs rather than list indexes, so a favourite group can be loaded without
     * resolving positions first.
     */
    void retrieveContentsFromFavouriteGroup(long competitionID, long phaseID, long groupID, RESTRetrieveFavouriteGroupsListener listener);

    void clearDataForSelectedGroup(int idGrp);

    void getFairPlay(RESTFairPlayListener listener);

    void getAdmonitionsForSelectedGroup(RESTAdmonitionsListener listener);

    void getAmonestacionForGroup(RESTAmonestacionListener listener);

    void getZamoraForSelectedGroup(RESTZamoraListener listener);

    void getSancionados(RESTSancionadosListener listener);

    void removeSancionados();

    void getClassificationForSelectedGroup(RESTClassificationListener listener);

    void getLastMatchDayForSelectedGroup(RESTLastMatchDayListener listener);

    void getScorersForSelectedGroup(RESTScorersListener listener);

    List<TeamClassification> getEstadisticasTeam();

    void setEstadisticasTeam(List<TeamClassification> list);

    void setNumEquipo(int selectedTeam);

    void getPhasesForCompetition(int comp, RESTPhasesListener listener);

    void getGroupsForCompetition(int comp, int fase, RESTGroupsListener listener);

    /**
     * These sizes use the same nested indexes as the lookups above and bound the indexes that may
     * be passed to them.
     */
    int getSizeOfPhasesForCompetition(int index);

    int getSizeOfGroupsForCompetitionAndPhase(int indexCom, int indexPhase);

    void getTrajectoryForSelectedTeam(RESTTrajectoryListener listener);

    /**
     * Sets the current competition, phase and group from IDs. selectCompetitionEntityFromIDS at
     * the end takes the same triple, and selectCompetitionEntityFromIndexes sets it from positions
     * instead.
     */
    void setIdsCompeticionFaseGrupo(long idComp, long idPh, long idGr);

    void getStatsForSelectedTeam(RESTTeamClassificationListener listener);

    /**
     * Match, team and match-day selection are separate pieces of state. Queries such as
     * getLineUpForSelectedMatch and getMatchPreviewForSelectedMatch take no match ID of their own,
     * so a match must be selected before they are called.
     */
    void selectMatchFromID(long match);

    void getLicenciasAfiliado(String codAfiliado, RESTLicenciasListener listener);

    void getEquiposFav(Long idGrupo, RESTEquiposListener listener);

    void getBusquedaClubes(String deporte, RESTBusquedaClubesListener listener);

    void selectTeamFromID(long id);

    /**
     * News is requested one page number at a time, the same kind of value an endless-scroll
     * listener passes to onLoadMore.
     */
    void getNews(RESTNewsListener listener, int page);

    void getCirculars(RESTCircularsListener listener, int fed, int cir, int aux, int admin, int vet);

    int getNumEquipos();

    void getLineUpForSelectedMatch(RESTLineUpListener listener);

    void getTeamDataForSelectedTeam(RESTTeamListener listener);

    int getNumberOfTeamsForSelectedTeam();

    void getMatchPreviewForSelectedMatch(RESTMatchPreviewListener listener);

    ResultsMatch getMatchResultForSelectedMatchRecord();

    String getUrlTeam(long idClub);

    void getClinicsForState(RESTClinicsListener listener, String comunidad);

    void getCalendarForSelectedGroup(RESTCalendarListener listener);

    void getDetallesEstadio(long idStadium, RESTStadiumListener listener);

    String getURLForAdmonitionAtIndex(int pos);

    void getFindClub(String nameToSearch, RESTClubFindListener listener);

    void getFindTeam(String nameToSearch, RESTTeamFindListener listener);

    void getDetallesPlayer(long id, RESTPlayerListener listener);

    void getFindPlayer(String nameToSearch, RESTPlayerFindListener listener);

    void getFechasJornada(RESTFechasJornadaListener listener);

    void selectMatchDay(int day);

    void getMatches(RESTMatchesListener listener, int dayToLookFor);

    /**
     * Unlike most members here, this builds its result synchronously and returns an HTML string.
     * It works from objects passed in, namely the line-up, match record, result, preview and a
     * club string. The caller must therefore already hold those fetched objects.
     */
    String getHtmlActa(RESTLineUp line, RESTMatchRecord.MatchRecordEntity match, ResultsMatch results, String gradClub, RESTMatchPreview.Preview prev);

    void getISpotNonDirectAdvertisments(ISpotNonDirectAdvertismentsListener listener);

    void getISpotDirectAdvertisments(ISpotDirectAdvertismentsListener listener);

    /**
     * The only member that takes an Android Activity, so it needs a live screen to be passed in.
     */
    void sliderAdvertismentPressed(String link, Activity parentActivity);

    void getISpotDataClient(ISpotDataClientListener listener);

    /**
     * User-level and entity-level push registration share the RESTRegisterForPush callback type.
     * One implementation of that interface receives every registration and unregistration outcome
     * and tells them apart only by which callback method fires.
     */
    void registerForPush(String usr, String token, String platformDevice, RESTRegisterForPush listener);

    void addUserToIspot(String tokenFirebase, ISpotAddUserListener context);

    void unregisterForPush(RESTRegisterForPush context);

    void loginMiSquad(String email, String pass, RESTLoginMiSquadListener listener);

    void registerEntityForPush(String token, int entityId, RESTRegisterForPush listener);

    void unregisterEntityForPush(String token, int entityId, RESTRegisterForPush listener);

    long getSelectedGroup();

    void removeAmonestacion();

    void selectCompetitionEntityFromIDS(long idComp, long idPh, long idGr);
}
