/*
 * Fetches football competition data from REST endpoints through the application's Volley request
 * queue, caches the results in state inherited from RESTBaseHelper, and reports each outcome to a
 * caller-supplied listener. Most calls log to Crashlytics, cancel any pending request with the
 * same tag, and check the current selection. They then either answer at once from the cache or
 * store the listener in a field and enqueue a request whose callbacks read that field. The
 * selection (competition, phase, group, team, match and match day) is set through the select
 * methods and must be in place before the "ForSelected" getters run. The initial-data request must
 * succeed before any phase or group lookup, because those walk the competition list it fills. The
 * three iSpot advertising and client-data calls use background tasks instead of Volley, and can
 * fall back to EventBus posts when no listener is given.
 */
package com.velvenex.asturfutbol.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.ISpotClientData;
import com.velvenex.asturfutbol.model.entities.ISpotDirectAdvertisments;
import com.velvenex.asturfutbol.model.entities.ISpotNonDirectAdvertisments;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamClassification;
import com.velvenex.asturfutbol.model.entities.bus.ClientDataReceived;
import com.velvenex.asturfutbol.model.entities.bus.NonDirectAdvertismentsRetrieved;
import com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject;
import com.velvenex.asturfutbol.model.entities.gson.RESTClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;
import com.velvenex.asturfutbol.model.entities.gson.RESTGroup;
import com.velvenex.asturfutbol.model.entities.gson.RESTLineUp;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchRecord;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.asturfutbol.model.entities.gson.RESTPhase;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTVideosYoutube;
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
import com.velvenex.asturfutbol.model.rest.ISpotDataTask;
import com.velvenex.asturfutbol.model.rest.ISpotDirectAdvertismentsTask;
import com.velvenex.asturfutbol.model.rest.ISpotNonDirectAdvertismentsTask;
import com.velvenex.asturfutbol.model.rest.RESTRequestFactory;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragmentPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Network-facing repository layered over RESTBaseHelper, which owns the caches and the selected
 * IDs used here. Methods in this class either serve a cached entry or fetch it and store it
 * through the base-class setters.
 */
public class RESTModelRepository extends RESTBaseHelper implements DataModelRepository
{
    /**
     * Shared instance handed out by getInstance; every cache and listener field below therefore
     * lives for as long as this object is referenced.
     */
    private static RESTModelRepository restModelRepository;
    /**
     * Each listener field holds the most recent caller for one request kind. Response lambdas read
     * the field rather than the method parameter, so a second call made before the first response
     * arrives redirects that first response to the newer listener.
     */
    private RESTAdmonitionsListener admonitionsListener;
    private RESTAmonestacionListener amonestacionListener;
    private RESTCalendarListener calendarListener;
    private RESTCircularsListener circularsListener;
    private RESTClassificationListener classificationListener;
    private RESTClinicsListener clinicsListener;
    private ISpotDataClientListener dataClientListner;
    private RESTDatosInicialesListener datosIniListener;
    private RESTFechasJornadaListener fechasJornada;
    private RESTGroupsListener groupListener;
    private RESTLastMatchDayListener lastMatchDayListener;
    private RESTLineUpListener lineUpListener;
    private RESTMatchPreviewListener matchPreviewListener;
    /**
     * Match previews keyed by match ID. The map is created lazily on the first successful preview
     * response and is read back only by getMatchPreviewForSelectedMatch.
     */
    private Map<Long, RESTMatchPreview> matchPreviews;
    private RESTMatchRecordListener matchRecordListener;
    private RESTMatchesListener matchesListener;
    private RESTNewsListener newsListener;
    private RESTPhasesListener phasesListener;
    private RESTSancionadosListener sancionadosListener;
    private RESTScorersListener scorersListener;
    private RESTTeamClassificationListener teamClassificationListener;
    private RESTTeamListener teamListener;
    private RESTTotalDaysListener totalDaysListener;
    private RESTTrajectoryListener trajectoryListener;
    private WeatherListener weatherListener;
    private RESTZamoraListener zamoraListener;

    /**
     * Creates the instance on first use and returns that same object on every later call, so all
     * screens share one set of caches and selected IDs.
     */
    public static RESTModelRepository getInstance()
    {
        if (restModelRepository == null)
        {
            restModelRepository = new RESTModelRepository();
        }

        return restModelRepository;
    }

    private int requestsCounter = 0;

    @Override
    public void getISpotDirectAdvertisments(final ISpotDirectAdvertismentsListener listener)
    {
        // A cached advertisement set is handed back synchronously, with no task started. The
        // listener is dereferenced directly on this path, so callers must pass a non-null one
        // here.
        if (directAdvertisments != null)
        {
            listener.iSpotDirectAdvertismentsRetrieved(directAdvertisments);
        } else
        {
            // The task's onPostExecute callback receives the raw JSON and turns it into an
            // ISpotDirectAdvertisments, which is then cached for later calls.
            ISpotDirectAdvertismentsTask ispotTask = new ISpotDirectAdvertismentsTask()
            {
                @Override
                public void onPostExecute(JSONObject datosIniciales)
                {
                    // The cache is replaced only when JSON actually arrived. A failed fetch leaves
                    // directAdvertisments null, so the next call starts a new task.
                    if (datosIniciales != null)
                        directAdvertisments = new ISpotDirectAdvertisments(datosIniciales);

                    if (directAdvertisments != null && listener != null)
                    {
                        listener.iSpotDirectAdvertismentsRetrieved(directAdvertisments);
                    } else
                    {
                        if (listener != null)
                        {
                            // Failures carry an empty message rather than the default REST error
                            // string used by the Volley-based methods.
                            listener.iSpotDirectAdvertismentsRetrieveFailed("");
                        }
                    }
                }
            };
            ispotTask.execute();
        }
    }

    @Override
    public void getISpotDataClient(ISpotDataClientListener dialogListener)
    {
        // With cached data, a non-null listener is called directly. A null listener makes the data
        // go out as a ClientDataReceived event on the default EventBus, so any subscriber receives
        // it instead.
        if (clientData != null)
        {
            if(dialogListener != null)
            {
                dialogListener.iSpotDataClientRetrieved(clientData);
            }else{
                EventBus.getDefault().post(new ClientDataReceived(clientData));
            }
        } else
        {
            // The listener goes into a field and is not captured, so the callback below notifies
            // whoever called last if two calls overlap before the task finishes.
            dataClientListner = dialogListener;
            ISpotDataTask ispotTask = new ISpotDataTask()
            {
                @Override
                public void onPostExecute(ISpotClientData data)
                {
                    if (data != null)
                        clientData = data;

                    // Outcomes: data and listener present gives retrieved. Listener present but no
                    // data gives failure with an empty message. No listener but data present posts
                    // a ClientDataReceived event. Neither present does nothing.
                    if (clientData != null && dataClientListner != null)
                    {
                        dataClientListner.iSpotDataClientRetrieved(clientData);
                    } else
                    {
                        if (dataClientListner != null)
                        {
                            dataClientListner.iSpotDataClientRetrieveFailed("");
                        }else if(clientData != null){
                            EventBus.getDefault().post(new ClientDataReceived(clientData));
                        }
                    }

                }
            };

            ispotTask.execute();
        }
    }

    @Override
    public void getISpotNonDirectAdvertisments(final ISpotNonDirectAdvertismentsListener nonDirectListener)
    {
        // Mirrors getISpotDataClient. A null listener means the cached set is broadcast as a
        // NonDirectAdvertismentsRetrieved event instead of a callback.
        if (nonDirectAdvertisments != null)
        {
            if(nonDirectListener == null)
            {
                EventBus.getDefault().post(new NonDirectAdvertismentsRetrieved(nonDirectAdvertisments));
            }else{
                nonDirectListener.iSpotNonDirectAdvertismentsRetrieved(nonDirectAdvertisments);
            }

        } else
        {
            // Unlike the client-data call, the listener here is the captured final parameter, so
            // overlapping calls each notify their own caller.
            ISpotNonDirectAdvertismentsTask ispotTask = new ISpotNonDirectAdvertismentsTask()
            {
                @Override
                public void onPostExecute(JSONObject datosIniciales)
                {
                    if (datosIniciales != null)
                    {
                        nonDirectAdvertisments = new ISpotNonDirectAdvertisments(datosIniciales);
                    }
                    // Example: JSON arrives and the listener is null, so the first two branches
                    // are skipped and the third posts the event. With a listener and no JSON, the
                    // listener receives a failure with an empty message.
                    if (nonDirectAdvertisments != null && nonDirectListener != null)
                    {
                        nonDirectListener.iSpotNonDirectAdvertismentsRetrieved(nonDirectAdvertisments);
                    } else if (nonDirectListener != null)
                    {
                        nonDirectListener.iSpotNonDirectAdvertismentsRetrieveFailed("");
                    }
                    else if(nonDirectAdvertisments != null)
                    {
                        EventBus.getDefault().post(new NonDirectAdvertismentsRetrieved(nonDirectAdvertisments));
                    }
                }
            };

            ispotTask.execute();
        }
    }

    @Override
    public void addUserToIspot(String pushId, final ISpotAddUserListener dialogListener)
    {
        // The request is tagged "addIspotUser". Success needs a non-null response whose isOK is
        // true, and the listener receives the server's status field.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.addUserToIspot(pushId,response ->
        {
            if (response != null && response.isOK())
            {
                dialogListener.iSpotAddUserRetrieved(response.status);
            } else if (dialogListener != null)
            {
                dialogListener.iSpotAddUserRetrieveFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }

        }, error ->
        {
            // Transport errors go through handleVolleyError first; the listener then gets the
            // default REST error text.
            handleVolleyError(error);
            if (dialogListener != null)
            {
                dialogListener.iSpotAddUserRetrieveFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"addIspotUser");
    }



    @Override
    public void getDatosIniciales(final RESTDatosInicialesListener datosIniListener)
    {
        // Loads the season's initial data once. The competition list copied from it is what every
        // later index-to-ID lookup and phase check iterates over.
        FirebaseCrashlytics.getInstance().log("REQUEST DATOS INICIALES");

        // An earlier initial-data request still in the queue is dropped before the cache is
        // checked. On a cache hit nothing new is enqueued.
        Application.getInstance().cancelPendingRequests("datosIniciales");

        if (datosIniciales == null)
        {
            // Stored so the response lambda notifies the latest caller, even if another call
            // replaced the listener while the request was in flight.
            this.datosIniListener = datosIniListener;

            Application.getInstance().cancelPendingRequests("datosIniciales");
            Application.getInstance().addToRequestQueue(RESTRequestFactory.getDatosIniciales(datosIniciales ->
            {
                FirebaseCrashlytics.getInstance().log("DATOS INICIALES: " + (datosIniciales == null ? "NULL" : datosIniciales.toString()));

                if (datosIniciales != null && datosIniciales.isOK())
                {
                    // Order matters: the response is cached first, then its competition list
                    // becomes competitions.datos, and its season becomes currentSeason. Only after
                    // that is the listener told, so its callback can already use the index
                    // lookups.
                    this.datosIniciales = datosIniciales;
                    competitions.datos = this.datosIniciales.competiciones;

                    currentSeason = this.datosIniciales.temporada;

                    if (this.datosIniListener != null)
                    {
                        this.datosIniListener.datosInicialesRetrieved(this.datosIniciales);
                    }
                } else
                {
                    // A null or non-OK response and a transport error both end in
                    // datosInicialesRetrieveFailed with the default REST error text; nothing is
                    // cached, so the next call retries.
                    if (this.datosIniListener != null)
                    {
                        this.datosIniListener.datosInicialesRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }
            }, error ->
            {
                if (this.datosIniListener != null)
                {
                    this.datosIniListener.datosInicialesRetrieveFailed(VelvenexGeneralHelper
                            .getString(R.string.default_rest_error));
                }
            }), "datosIniciales");
        } else
        {
            // Cached path, answered synchronously. The cached object is passed, not the listener
            // field, and the field keeps its earlier value.
            datosIniListener.datosInicialesRetrieved(datosIniciales);
        }
    }


    /**
     * Only cancels a queued request with the "datosIniciales" tag. The cached initial data stays,
     * so later calls still answer from it.
     */
    @Override
    public void destroyDatosIniciales()
    {
        Application.getInstance().cancelPendingRequests("datosIniciales");
    }

    @Override
    public void getPhasesForCompetition(int competitionIndex,final RESTPhasesListener phasesListener)
    {
        // Converts a list position into a competition ID before fetching phases. An invalid index
        // fails synchronously with the default error and no request.
        FirebaseCrashlytics.getInstance().log("REQUEST PHASES FOR COMP: " + competitionIndex);

        Application.getInstance().cancelPendingRequests("phases");

        if (checkIfCompetitionIndexIsValid(competitionIndex))
        {
            long competitionID = getCompetitionIDFromIndex(competitionIndex);
            getPhasesForCompetitionID(competitionID, phasesListener);
        } else
        {
            phasesListener.phasesRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                    .default_rest_error));
        }
    }


    /**
     * Checks that the ID appears in competitions.datos, which getDatosIniciales fills, then serves
     * phases from the cache or fetches them. On success the listener receives the whole
     * RESTCompetition tree rather than a separate phase list.
     */
    private void getPhasesForCompetitionID(long competitionID,final RESTPhasesListener phasesListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST PHASES FOR COMP ID: " + competitionID);

        Application.getInstance().cancelPendingRequests("phases");

        boolean competitionIDExists = false;

        // Linear scan over every competition with no early exit. competitions.datos is
        // dereferenced without a null check here, so initial data must already be loaded.
        for (RESTCompetition.Comp competition : competitions.datos)
        {
            if (competition.id == competitionID)
            {
                competitionIDExists = true;
            }
        }

        if (competitionIDExists)
        {
            if (checkIfCompetitionWithIDIsAlreadyKnown(competitionID))
            {
                phasesListener.phasesRetrieved(competitions);
            } else
            {
                // retrieveContentsFromFavouriteGroup also routes through here with its own
                // anonymous listener, and that listener lands in the same field as
                // getPhasesForCompetition's caller.
                this.phasesListener = phasesListener;

                Application.getInstance().cancelPendingRequests("phases");
                Application.getInstance().addToRequestQueue(RESTRequestFactory.getPhasesRequest(competitionID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        // Phases are stored under the competition ID captured when the request was
                        // built, not under whatever competition is selected when the response
                        // comes back.
                        competitions.setPhasesForCID(response, competitionID);

                        if (this.phasesListener != null)
                        {
                            this.phasesListener.phasesRetrieved(competitions);
                        }
                    } else
                    {
                        if (this.phasesListener != null)
                        {
                            this.phasesListener.phasesRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                                    .default_rest_error));
                        }
                    }
                }, error ->
                {
                    if (this.phasesListener != null)
                    {
                        this.phasesListener.phasesRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                                .default_rest_error));
                    }
                }), "phases");
            }
        } else
        {
            phasesListener.phasesRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                    .default_rest_error));
        }
    }

    @Override
    public void getGroupsForCompetition(int competitionIndex, int phaseIndex,final RESTGroupsListener groupsListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST GROUPS FOR COMP: " + competitionIndex + " PHASE: " + phaseIndex);

        Application.getInstance().cancelPendingRequests("groups");

        // Both positions must be valid. The phase ID depends on the competition index too, because
        // phase lists are held per competition.
        if (checkIfCompetitionIndexIsValid(competitionIndex) && checkIfPhasesIndexIsValid
                (competitionIndex, phaseIndex))
        {
            long competitionID = getCompetitionIDFromIndex(competitionIndex);
            long phaseID = getPhaseIDFromIndex(competitionIndex, phaseIndex);
            getGroupsForCompetitionID(competitionID, phaseID, groupsListener);
        } else
        {
            groupsListener.groupsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                    .default_rest_error));
        }
    }


    /**
     * Serves groups from the cache when that competition and phase pair is already filled,
     * otherwise fetches by phase ID alone. This method does not cancel the "groups" tag itself;
     * getGroupsForCompetition does that before calling it.
     */
    private void getGroupsForCompetitionID(long competitionID, long phaseID, final RESTGroupsListener groupsListener)
    {
        if (alreadyHasGroupsForCompetitionAndPhaseIDs(competitionID, phaseID))
        {
            groupsListener.groupsRetrieved(competitions);
        } else
        {
            this.groupListener = groupsListener;

            Application.getInstance().addToRequestQueue(RESTRequestFactory.getGroupsRequest(phaseID, response ->
            {
                if (response != null && response.isOK())
                {
                    // The response is stored under both the competition and phase IDs, which is
                    // the same pair alreadyHasGroupsForCompetitionAndPhaseIDs checks on the next
                    // call.
                    competitions.setGroupsForCompetitionAndPhaseIDs(response, competitionID, phaseID);

                    if (groupListener != null)
                    {
                        groupListener.groupsRetrieved(competitions);
                    }
                } else
                {
                    if (groupListener != null)
                    {
                        groupListener.groupsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                                .default_rest_error));
                    }
                }
            }, error ->
            {
                if (groupListener != null)
                {
                    groupListener.groupsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                            .default_rest_error));
                }
            }), "groups");
        }
    }


    @Override
    public void retrieveContentsFromFavouriteGroup(final long competitionID, final long phaseID, final long groupID,
                                                   final RESTRetrieveFavouriteGroupsListener groupsListener)
    {
        // Reloads the phases and then the groups behind a saved favourite. The caller learns one
        // of three outcomes: contents OK, retrieval failed, or competition no longer listed (KO).
        FirebaseCrashlytics.getInstance().log("RETRIEVE CONTENTS FOR FAVOURITE GROUP (" + competitionID + "," +
                phaseID + ")");

        // Any queued phase or group requests are dropped first so their responses cannot reach the
        // shared listener fields while this chain runs.
        Application.getInstance().cancelPendingRequests("phases");
        Application.getInstance().cancelPendingRequests("groups");

        boolean competitionIDExists = false;

        // Unlike getPhasesForCompetitionID, this scan tolerates missing competition data: with no
        // list, competitionIDExists stays false and the caller gets favouriteContentsAreKO.
        if (competitions != null && competitions.datos != null)
        {
            for (RESTCompetition.Comp competition : competitions.datos)
            {
                if (competition.id == competitionID)
                {
                    competitionIDExists = true;
                }
            }
        }

        if (competitionIDExists)
        {
            // Groups are fetched only after phases succeed, inside the phase callback. If the
            // phases are already cached, both steps complete synchronously within this call.
            getPhasesForCompetitionID(competitionID, new RESTPhasesListener()
            {
                @Override
                public void phasesRetrieved(RESTCompetition competitions)
                {
                    getGroupsForCompetitionID(competitionID, phaseID, new RESTGroupsListener()
                    {
                        @Override
                        public void groupsRetrieved(RESTCompetition competitions)
                        {
                            if (groupsListener != null)
                            {
                                groupsListener.favouriteContentsAreOK();
                            }
                        }

                        @Override
                        public void groupsRetrieveFailed(String error)
                        {
                            if (groupsListener != null)
                            {
                                groupsListener.favouriteContentsRetrieveFailed();
                            }
                        }
                    });
                }

                @Override
                public void phasesRetrieveFailed(String error)
                {
                    if (groupsListener != null)
                    {
                        groupsListener.favouriteContentsRetrieveFailed();
                    }
                }
            });
        } else
        {
            if (groupsListener != null)
            {
                groupsListener.favouriteContentsAreKO();
            }
        }
    }


    @Override
    public void getTotalMatchDaysForSelectedGroup(final RESTTotalDaysListener totalDaysListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST TOTAL DAYS FOR GROU(" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("total_days");

        // A selected group ID of zero or below, such as a -1 "nothing selected" value, fails
        // synchronously without a request.
        if (selectedGroupID > 0)
        {
            if (totalDaysForSelectedGroupIsAlreadyKnown())
            {
                totalDaysListener.totalDaysRetrieved(getTotalDaysForSelectedGroup());
            } else
            {
                // Selection IDs are copied into finals so the response is cached under the group
                // that was selected when the request started, even if the user changes selection
                // before it returns.
                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                this.totalDaysListener = totalDaysListener;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getTotalMatchDaysRequest
                        (selectedGroupID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        // The same datos value goes into the cache and to the listener; later
                        // calls return it through getTotalDaysForSelectedGroup.
                        setTotalDaysForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                selectedGroupID, response.datos);

                        if (this.totalDaysListener != null)
                        {
                            this.totalDaysListener.totalDaysRetrieved(response.datos);
                        }
                    } else
                    {
                        if (this.totalDaysListener != null)
                        {
                            this.totalDaysListener.totalDaysRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    if (this.totalDaysListener != null)
                    {
                        this.totalDaysListener.totalDaysRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "total_days");
            }
        } else
        {
            totalDaysListener.totalDaysRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }


    @Override
    public void getLastMatchDayForSelectedGroup(final RESTLastMatchDayListener lastMatchDayListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST LAST MATCH FOR GROUP (" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("last_match_day");

        if (selectedGroupID > 0)
        {
            // On a cache hit the stored day is returned but selectedMatchDay is left as it is;
            // only the network branch below updates it.
            if (lastMastDayForSelectedGroupIsAlreadyKnown())
            {
                lastMatchDayListener.lastMatchDayRetrieved(getLastDayForSelectedGroup());
            } else
            {
                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                this.lastMatchDayListener = lastMatchDayListener;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getLastMatchDayRequest
                        (selectedGroupID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        // datos arrives as text and is parsed. For example "12" gives 12, which is
                        // cached and also becomes selectedMatchDay. Null or non-numeric text
                        // throws, and the caller gets noDataForLastMatchDay instead of a failure.
                        try
                        {
                            int lastMatchDay = Integer.parseInt(response.datos);

                            setLastMatchDayForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                    selectedGroupID, lastMatchDay);

                            // Updating selectedMatchDay here makes later lookups that key on the
                            // match day, such as getMatchResultForSelectedMatchRecord, use the
                            // latest round.
                            selectedMatchDay = lastMatchDay;

                            if (RESTModelRepository.this.lastMatchDayListener != null)
                            {
                                RESTModelRepository.this.lastMatchDayListener.lastMatchDayRetrieved
                                        (lastMatchDay);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();

                            if (RESTModelRepository.this.lastMatchDayListener != null)
                            {
                                RESTModelRepository.this.lastMatchDayListener.noDataForLastMatchDay();
                            }
                        }
                    } else
                    {
                        if (RESTModelRepository.this.lastMatchDayListener != null)
                        {
                            RESTModelRepository.this.lastMatchDayListener.lastMatchDayRetrieveFailed
                                    (VelvenexGeneralHelper.getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    if (RESTModelRepository.this.lastMatchDayListener != null)
                    {
                        RESTModelRepository.this.lastMatchDayListener.lastMatchDayRetrieveFailed
                                (VelvenexGeneralHelper.getString(R.string.default_rest_error));
                    }
                }), "last_match_day");
            }
        } else
        {
            lastMatchDayListener.lastMatchDayRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }


    @Override
    public void getMatches(final RESTMatchesListener matchesListener, final int matchDay)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST LIST OF MATCHES FOR GROUP(" + selectedGroupID + ") AND DAY" +
                " (" + matchDay + ")");

        // The group and day are recorded in ConstantHelper before validation, so the pair is
        // stored even when the call then fails for group 0 or day 0.
        ConstantHelper.addJornadaGrupo(selectedGroupID, matchDay);
        Application.getInstance().cancelPendingRequests("matches");

        // Both values must be positive. Matchday numbering is treated as starting at 1, so day 0
        // fails synchronously.
        if (selectedGroupID > 0 && matchDay > 0)
        {
            if (listOfMatchesForSelectedGroupAndDayIsAlreadyKnown(matchDay))
            {
                matchesListener.matchesRetrieved(getListOfMatchesForSelectedGroupAndDay(matchDay), matchDay);
            } else
            {
                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                this.matchesListener = matchesListener;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getMatchesPerDayRequest(selectedGroupID,
                        matchDay, response ->
                {
                    if (response != null && response.isOK())
                    {
                        // When the caller is the results screen presenter, every OK response,
                        // empty or not, asks the Application reached through that presenter's
                        // parent activity to reload its interstitial.
                        if(this.matchesListener instanceof ResultsFragmentPresenter)
                        {
                            Activity activity = ((ResultsFragmentPresenter)this.matchesListener).getParentPresenter().getActivity();
                            Application application = (Application)activity.getApplication();
                            application.reloadInterstitial();
                        }

                        // An empty or null match list is reported with the
                        // no_matches_for_selected_day text and is not cached, so opening that day
                        // again repeats the request.
                        if (response.datos != null && response.datos.size() > 0)
                        {
                            // Matches are cached under competition, phase, group and day.
                            // getMatchResultForSelectedMatchRecord later searches this list for
                            // the selected match.
                            setMatchesPerDayForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                    selectedGroupID, matchDay, response);
                            if (this.matchesListener != null)
                            {
                                this.matchesListener.matchesRetrieved(response, matchDay);
                            }
                        } else
                        {
                            if (this.matchesListener != null)
                            {
                                this.matchesListener.matchesRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                                        .no_matches_for_selected_day));
                            }
                        }
                    } else
                    {
                        if (this.matchesListener != null)
                        {
                            this.matchesListener.matchesRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.matchesListener != null)
                    {
                        this.matchesListener.matchesRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "matches");
            }
        } else
        {
            matchesListener.matchesRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getClassificationForSelectedGroup(final RESTClassificationListener classificationListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST CLASSIFICATION FOR GROUP (" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("classification");

        if (selectedGroupID > 0)
        {
            if (classificationForSelectedGroupIsAlreadyKnown())
            {
                classificationListener.classificationReceived(getClassificationForSelectedGroup());
            } else
            {
                this.classificationListener = classificationListener;

                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getClassificationRequest
                        (selectedGroupID, response ->
                {
                    // Three outcomes for an OK response. A non-empty list is cached and reported.
                    // An empty list gives noDataForClassification. A null list gives the
                    // no_classification_for_group failure text.
                    if (response != null && response.isOK())
                    {
                        if (response.datos != null && response.datos.size() > 0)
                        {
                            setClassificationForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                    selectedGroupID, response);
                            // The team count from the classification is stored so getNumEquipos
                            // can answer without recounting; the count is refreshed only on this
                            // network path.
                            setNumEquipo(response.getNumberOfTeams());

                            if (RESTModelRepository.this.classificationListener != null)
                            {
                                RESTModelRepository.this.classificationListener
                                        .classificationReceived(response);
                            }
                        } else if (response.datos != null && response.datos.size() == 0)
                        {
                            if (RESTModelRepository.this.classificationListener != null)
                            {
                                RESTModelRepository.this.classificationListener.noDataForClassification();
                            }
                        } else
                        {
                            if (RESTModelRepository.this.classificationListener != null)
                            {
                                RESTModelRepository.this.classificationListener
                                        .classificationReceiveFailed(VelvenexGeneralHelper
                                                .getString(R.string.no_classification_for_group));
                            }
                        }
                    } else
                    {
                        if (RESTModelRepository.this.classificationListener != null)
                        {
                            RESTModelRepository.this.classificationListener.classificationReceiveFailed
                                    (VelvenexGeneralHelper.getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.classificationListener != null)
                    {
                        this.classificationListener.classificationReceiveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "classification");
            }
        } else
        {
            classificationListener.classificationReceiveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getCalendarForSelectedGroup(final RESTCalendarListener calendarListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST CALENDAR FOR GROUP(" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("calendar");


        // Same cache-or-fetch pattern as the classification, keyed by the competition, phase and
        // group captured at request time.
        if (selectedGroupID > 0)
        {
            if (calendarForSelectedGroupIsAlreadyKnown())
            {
                calendarListener.calendarRetrieved(getCalendarForSelectedGroup());
            } else
            {
                this.calendarListener = calendarListener;

                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getCalendarRequest
                        (selectedGroupID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        setCalendarForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                selectedGroupID, response);

                        if (this.calendarListener != null)
                        {
                            this.calendarListener.calendarRetrieved(response);
                        }
                    } else
                    {
                        if (this.calendarListener != null)
                        {
                            this.calendarListener.calendarRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                    // The listener field is cleared after each response so the singleton stops
                    // holding on to the caller once it has been answered.
                    this.calendarListener = null;
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.calendarListener != null)
                    {
                        this.calendarListener.calendarRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                    this.calendarListener = null;
                }), "calendar");
            }
        } else
        {
            calendarListener.calendarRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getScorersForSelectedGroup(final RESTScorersListener scorersListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST SCORERS FOR GROUP(" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("scorers");


        // Top scorers follow the calendar pattern, but the listener field is not cleared after
        // delivery.
        if (selectedGroupID > 0)
        {
            if (scorersForSelectedGroupAreAlreadyKnown())
            {
                scorersListener.scorersRetrieved(getScorersForSelectedGroup());
            } else
            {
                this.scorersListener = scorersListener;

                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getScorersRequest
                        (selectedGroupID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        setScorersForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                selectedGroupID, response);

                        if (this.scorersListener != null)
                        {
                            this.scorersListener.scorersRetrieved(response);
                        }
                    } else
                    {
                        if (this.scorersListener != null)
                        {
                            this.scorersListener.scorersRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.scorersListener != null)
                    {
                        this.scorersListener.scorersRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "scorers");
            }
        } else
        {
            scorersListener.scorersRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getZamoraForSelectedGroup(final RESTZamoraListener zamoraListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST ZAMORA FOR GROUP(" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("zamora");


        if (selectedGroupID > 0)
        {
            if (zamoraForSelectedGroupAreAlreadyKnown())
            {
                zamoraListener.zamoraRetrieved(getZamoraForSelectedGroup());
            } else
            {
                this.zamoraListener = zamoraListener;

                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getZamoraRequest
                        (selectedGroupID, response ->
                {
                    // On an OK response the goalkeeper table is cached under the captured
                    // competition, phase and group before the listener is told.
                    if (response != null && response.isOK())
                    {
                        setZamoraForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                selectedGroupID, response);

                        if (this.zamoraListener != null)
                        {
                            this.zamoraListener.zamoraRetrieved(response);
                        }
                    } else if(this.zamoraListener !=null)
                    {
                        // When the server's error code is the string "19", that raw code is passed
                        // through as the failure message so the listener can tell it apart. Every
                        // other failure gets the default REST error text.
                        if(response != null && "19".equals(response.error))
                            this.zamoraListener.zamoraRetrieveFailed(response.error);
                        else
                            this.zamoraListener.zamoraRetrieveFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.zamoraListener != null)
                    {
                        this.zamoraListener.zamoraRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "zamora");
            }
        } else
        {
            zamoraListener.zamoraRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getAmonestacionForGroup(final RESTAmonestacionListener amonestacionListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST AMONESTACIONES FOR GROUP(" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("amonestacion");


        if (selectedGroupID > 0)
        {
            // Cautions are cached by group ID alone, unlike the other group tables which are also
            // keyed by competition and phase. The cached entry is looked up twice, once to test
            // and once to deliver.
            if (getAmonestacion(selectedGroupID) != null)
            {
                amonestacionListener.amonestacionRecived(getAmonestacion(selectedGroupID));
            } else
            {
                this.amonestacionListener = amonestacionListener;

                // Only the group ID is captured, because that is the only key setAmonestacion
                // needs.
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getAmonestacionesRequest
                        (selectedGroupID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        setAmonestacion(selectedGroupID, response);

                        if (this.amonestacionListener != null)
                        {
                            this.amonestacionListener.amonestacionRecived(response);
                        }
                    } else
                    {
                        if (this.amonestacionListener != null)
                        {
                            this.amonestacionListener.amonestacionRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.amonestacionListener != null)
                    {
                        this.amonestacionListener.amonestacionRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "amonestacion");
            }
        } else
        {
            amonestacionListener.amonestacionRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    /**
     * Drops the caution entry for the current group so the next getAmonestacionForGroup call
     * fetches fresh data.
     */
    @Override
    public void removeAmonestacion()
    {
        removeAmonestacion(selectedGroupID);
    }

    @Override
    public void getAdmonitionsForSelectedGroup(final RESTAdmonitionsListener admonitionsListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST ADMONITIONS FOR GROUP(" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("admonitions");


        if (selectedGroupID > 0)
        {
            if (admonitionsForSelectedGroupAreAlreadyKnown())
            {
                // Cached admonitions also back getURLForAdmonitionAtIndex, which reads their url
                // fields by position.
                admonitionsListener.admonitionsRetrieved(getAdmonitionsForSelectedGroup());
            } else
            {
                this.admonitionsListener = admonitionsListener;

                final long selectedCompetitionID = this.selectedCompetitionID;
                final long selectedPhaseID = this.selectedPhaseID;
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getAdmonitionsRequest
                        (selectedGroupID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        setAdmonitionsForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID,
                                selectedGroupID, response);

                        if (this.admonitionsListener != null)
                        {
                            this.admonitionsListener.admonitionsRetrieved(response);
                        }
                    } else
                    {
                        if (this.admonitionsListener != null)
                        {
                            this.admonitionsListener.admonitionsRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.admonitionsListener != null)
                    {
                        this.admonitionsListener.admonitionsRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "admonitions");
            }
        } else
        {
            admonitionsListener.admonitionsRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getLineUpForSelectedMatch(final RESTLineUpListener lineUpListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST LINE UP FOR MATCH(" + selectedMatchID + ")");

        Application.getInstance().cancelPendingRequests("line_up");

        if (selectedMatchID > 0)
        {
            // Line-ups are cached per match ID in lineUps. The map is created on the first
            // successful response, so a null map simply means nothing is cached yet.
            if (lineUps != null &&
                    lineUps.containsKey(selectedMatchID))
            {
                lineUpListener.startUpReceived(lineUps.get(selectedMatchID));
            } else
            {
                this.lineUpListener = lineUpListener;

                final long selectedMatchID = this.selectedMatchID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getLineUpRequest
                        (selectedMatchID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        if (lineUps == null)
                        {
                            lineUps = new HashMap<>();
                        }
                        // Stored under the match ID captured at request time.
                        // getMatchRecordIncidents later reads this same map to pass the line-up
                        // with the incidents.
                        lineUps.put(selectedMatchID, response);

                        if (this.lineUpListener != null)
                        {
                            this.lineUpListener.startUpReceived(response);
                        }

                        this.lineUpListener = null;
                    } else
                    {
                        if (this.lineUpListener != null)
                        {
                            this.lineUpListener.startUpReceiveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }

                    this.lineUpListener = null;
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.lineUpListener != null)
                    {
                        this.lineUpListener.startUpReceiveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }

                    this.lineUpListener = null;
                }), "line_up");
            }
        } else
        {
            lineUpListener.startUpReceiveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getMatchRecordIncidents(final RESTMatchRecordListener matchRecordListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST INCIDENTS FOR MATCH(" + selectedMatchID + ")");

        Application.getInstance().cancelPendingRequests("match_record");


        if (selectedMatchID > 0)
        {
            // A cache hit needs the incident record, a non-null lineUps map, and a match result
            // for the selected match. The line-up passed along is lineUps.get(selectedMatchID),
            // which is null when no line-up was fetched for this match.
            if (matchRecords != null && lineUps != null &&
                    matchRecords.containsKey(selectedMatchID) &&
                    getMatchResultForSelectedMatchRecord() != null)
            {
                // The local team ID comes from the match result, so the view can tell which side
                // each incident belongs to.
                matchRecordListener.incidentsReceived(matchRecords.get(selectedMatchID), getMatchResultForSelectedMatchRecord
                        ().getEqLocalID(), lineUps.get(selectedMatchID));
            } else
            {
                this.matchRecordListener = matchRecordListener;

                final long selectedMatchID = this.selectedMatchID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getMatchRecordRequest
                        (selectedMatchID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        if (matchRecords == null)
                        {
                            matchRecords = new HashMap<>();
                        }
                        // The record is cached even if the listener is then told the call failed
                        // because no match result was found, so a later call can still succeed
                        // from the cache once the result is known.
                        matchRecords.put(selectedMatchID, response);

                        if (this.matchRecordListener != null && getMatchResultForSelectedMatchRecord() != null &&
                                lineUps != null)
                        {
                            this.matchRecordListener.incidentsReceived(response, getMatchResultForSelectedMatchRecord
                                    ().getEqLocalID(), lineUps.get(selectedMatchID));
                        }else if(this.matchRecordListener != null)
                        {
                            this.matchRecordListener.incidentsReceiveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    } else
                    {
                        if (this.matchRecordListener != null)
                        {
                            this.matchRecordListener.incidentsReceiveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }

                    this.matchRecordListener = null;
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.matchRecordListener != null)
                    {
                        this.matchRecordListener.incidentsReceiveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }

                    this.matchRecordListener = null;
                }), "match_record");
            }
        } else
        {
            matchRecordListener.incidentsReceiveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getMatchPreviewForSelectedMatch(final RESTMatchPreviewListener matchPreviewListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST PREVIEW FOR MATCH(" + selectedMatchID + ")");

        Application.getInstance().cancelPendingRequests("match_preview");

        if (selectedMatchID > 0)
        {
            // A cache hit also needs the match result, because the crest URLs of both teams passed
            // to the listener come from it and not from the preview.
            if (matchPreviews != null &&
                    matchPreviews.containsKey(selectedMatchID) &&
                    getMatchResultForSelectedMatchRecord() != null)
            {
                matchPreviewListener.previewReceived(matchPreviews.get(selectedMatchID), getMatchResultForSelectedMatchRecord
                        ().getEqLocalEscudoURL(), getMatchResultForSelectedMatchRecord().getEqVisEscudoURL());
            } else
            {
                this.matchPreviewListener = matchPreviewListener;

                final long selectedMatchID = this.selectedMatchID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getMatchPreviewRequest
                        (selectedMatchID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        // Writes the preview's match ID, weather station code and date to the
                        // error-level log on every successful fetch.
                        Log.e("rest", response.getPreview().getPartidoID() + " -- " + response.getPreview().getCodigo_aemet() +
                                " -- " + response.getPreview().getFecha());

                        if (matchPreviews == null)
                        {
                            matchPreviews = new HashMap<>();
                        }
                        matchPreviews.put(selectedMatchID, response);

                        if (this.matchPreviewListener != null && getMatchResultForSelectedMatchRecord() != null)
                        {
                            this.matchPreviewListener.previewReceived(response, getMatchResultForSelectedMatchRecord
                                    ().getEqLocalEscudoURL(), getMatchResultForSelectedMatchRecord().getEqVisEscudoURL());
                        }else if(this.matchPreviewListener != null)
                        {
                            this.matchPreviewListener.previewReceiveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    } else
                    {
                        if (this.matchPreviewListener != null)
                        {
                            this.matchPreviewListener.previewReceiveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }

                    this.matchPreviewListener = null;
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.matchPreviewListener != null)
                    {
                        this.matchPreviewListener.previewReceiveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }

                    this.matchPreviewListener = null;
                }), "match_preview");
            }
        } else
        {
            matchPreviewListener.previewReceiveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getTeamDataForSelectedTeam(final RESTTeamListener teamListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST DATA FOR TEAM(" + selectedTeamID + ")");

        Application.getInstance().cancelPendingRequests("team");

        if (selectedTeamID > 0)
        {
            // Teams are cached per team ID. The team entry is also where the trajectory and
            // statistics calls below attach their results.
            if (teams != null &&
                    teams.containsKey(selectedTeamID))
            {
                teamListener.teamRetrieved(teams.get(selectedTeamID));
            } else
            {
                this.teamListener = teamListener;

                final long selectedTeamID = this.selectedTeamID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getTeamRequest
                        (selectedTeamID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        if (teams == null)
                        {
                            teams = new HashMap<>();
                        }
                        // The team is stored before the listener is called, so the trajectory and
                        // statistics requests made afterwards can attach their data to this entry.
                        teams.put(selectedTeamID, response);

                        this.teamListener.teamRetrieved(response);
                    } else
                    {
                        if (this.teamListener != null)
                        {
                            this.teamListener.teamRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.teamListener != null)
                    {
                        this.teamListener.teamRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "team");
            }
        } else
        {
            teamListener.teamRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getTrajectoryForSelectedTeam(final RESTTrajectoryListener trajectoryListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST TRAJECTORY FOR TEAM(" + selectedTeamID + ")");

        Application.getInstance().cancelPendingRequests("trajectory");

        if (selectedTeamID > 0)
        {
            // Counts as cached only when the team itself is cached and already holds a trajectory.
            if (teams != null &&
                    teams.containsKey(selectedTeamID) &&
                    teams.get(selectedTeamID).hasTrajectory())
            {
                trajectoryListener.trajectoriesRetrieved(teams.get(selectedTeamID).getTrajectory());
            } else
            {
                this.trajectoryListener = trajectoryListener;

                final long selectedTeamID = this.selectedTeamID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getTrajectoryRequest
                        (selectedTeamID, response ->
                {
                    if (response != null && response.isOK())
                    {
                        // The trajectory is attached only when the team entry exists. Without a
                        // prior getTeamDataForSelectedTeam it is delivered but not stored, so the
                        // next call fetches it again.
                        if (teams != null &&
                                teams.containsKey(selectedTeamID))
                        {
                            teams.get(selectedTeamID).setTrajectory(response);
                        }
                        this.trajectoryListener.trajectoriesRetrieved(response);
                    } else
                    {
                        if (this.trajectoryListener != null)
                        {
                            this.trajectoryListener.trajectoriesRetrieveFailed(VelvenexGeneralHelper
                                    .getString(R.string.default_rest_error));
                        }
                    }
                }, error ->
                {
                    handleVolleyError(error);
                    if (this.trajectoryListener != null)
                    {
                        this.trajectoryListener.trajectoriesRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }), "trajectory");
            }
        } else
        {
            trajectoryListener.trajectoriesRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getStatsForSelectedTeam(final RESTTeamClassificationListener teamClassificationListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST STATS FOR TEAM(" + selectedTeamID + ") OF GROUP (" +
                selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("team_classification");

        if (selectedTeamID > 0)
        {
            // Cached statistics are stored on the team entry, keyed by team only, although the
            // request also sends the selected group. Switching group while keeping the team
            // therefore returns the stored statistics.
            if (teams != null &&
                    teams.containsKey(selectedTeamID) &&
                    teams.get(selectedTeamID).hasTeamStatistics())
            {
                teamClassificationListener.teamClassificationsRetrieved(teams.get(selectedTeamID)
                        .getTeamStatistics());
                // Returns early on a cache hit; the fetch code below runs unnested for the miss
                // case.
                return;
            }

            this.teamClassificationListener = teamClassificationListener;

            final long selectedTeamID = this.selectedTeamID;
            // The group is captured together with the team because the statistics endpoint takes
            // both IDs.
            final long selectedGroupID = this.selectedGroupID;

            Application.getInstance().addToRequestQueue(RESTRequestFactory.getTeamClassificationRequest
                    (selectedTeamID, selectedGroupID, response ->
            {
                if (response != null && response.isOK())
                {
                    if (teams != null &&
                            teams.containsKey(selectedTeamID))
                    {
                        teams.get(selectedTeamID).setStatistics(response);
                    }
                    this.teamClassificationListener.teamClassificationsRetrieved(response);
                } else
                {
                    if (this.teamClassificationListener != null)
                    {
                        this.teamClassificationListener.teamClassificationsRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }
            }, error ->
            {
                handleVolleyError(error);
                if (this.teamClassificationListener != null)
                {
                    this.teamClassificationListener.teamClassificationsRetrieveFailed(VelvenexGeneralHelper
                            .getString(R.string.default_rest_error));
                }
            }), "team_classification");
        } else
        {
            teamClassificationListener.teamClassificationsRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getNews(final RESTNewsListener newsListener,final int page)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST NEWS FOR PAGE (" + page + ")");

        // Negative page numbers fail synchronously. News is neither cached nor cancelled by tag,
        // so each page request goes to the server.
        if (page >= 0)
        {
            this.newsListener = newsListener;

            Application.getInstance().addToRequestQueue(RESTRequestFactory.getNewsRequest(page,response ->
            {
                if (response != null && response.isOK())
                {
                    if (this.newsListener != null)
                    {
                        this.newsListener.newsRetrieved(response);
                    }
                } else
                {
                    if (this.newsListener != null)
                    {
                        this.newsListener.newsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                                .default_rest_error));
                    }
                }
            }, error ->
            {
                handleVolleyError(error);
                if (this.newsListener != null)
                {
                    this.newsListener.newsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                            .default_rest_error));
                }
            }), "news");
        } else
        {
            newsListener.newsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                    .default_rest_error));
        }
    }

    @Override
    public void getClinicsForState(final RESTClinicsListener clinicsListener,final String state)
    {
        // A null state fails synchronously; any non-null string, including an empty one, is sent
        // to the server as is.
        if (state != null)
        {
            this.clinicsListener = clinicsListener;

            Application.getInstance().addToRequestQueue(RESTRequestFactory.getClinicsForStateRequest
                    (state, response ->
            {
                if (response != null && response.isOK())
                {
                    if (this.clinicsListener != null)
                    {
                        this.clinicsListener.clinicsRetrieved(response);
                    }
                } else
                {
                    if (this.clinicsListener != null)
                    {
                        this.clinicsListener.clinicsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                                .default_rest_error));
                    }
                }
            }, error ->
            {
                handleVolleyError(error);
                if (this.clinicsListener != null)
                {
                    this.clinicsListener.clinicsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                            .default_rest_error));
                }
            }), "clinics");
        } else
        {
            clinicsListener.clinicsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                    .default_rest_error));
        }
    }

    @Override
    public void getCirculars(final RESTCircularsListener circularsListener, final int type,final int organism,
                             final int state,final int sport,final int page)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST CIRCULARS FOR TYPE(" + type + ") ORGANISM(" + organism + ") " +
                "STATE(" + state + ")" + "SPORT(" + sport + ") " + "PAGE(" + page + ") ");

        // Circulars are never cached. Any earlier circulars request is cancelled and a new one is
        // always enqueued, whatever the filter values.
        Application.getInstance().cancelPendingRequests("circulars");

        this.circularsListener = circularsListener;

        Application.getInstance().addToRequestQueue(RESTRequestFactory.getCircularsRequest
                (type, organism, state, sport, page,response ->
        {
            if (response != null && response.isOK())
            {

                if (this.circularsListener != null)
                {
                    this.circularsListener.circularsRetrieved(response);
                }
            } else
            {
                if (this.circularsListener != null)
                {
                    this.circularsListener.circularsRetrieveFailed(VelvenexGeneralHelper.getString(R
                            .string.default_rest_error));
                }
            }
        }, error ->
        {
            handleVolleyError(error);
            if (this.circularsListener != null)
            {
                this.circularsListener.circularsRetrieveFailed(VelvenexGeneralHelper.getString(R.string
                        .default_rest_error));
            }
        }), "circulars");
    }

    @Override
    public void getWeatherForLatitudeAndLongitude(double latitude, double longitude,DateTime matchDate, final WeatherListener weatherListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST WEATHER FOR LATITUDE: " + latitude + " LONGITUDE: " +
                longitude + " MATCH DATE: " + matchDate);

        // Weather is fetched fresh on every call for the given coordinates and match date. An
        // earlier weather request still queued is cancelled first.
        Application.getInstance().cancelPendingRequests("weather");

        this.weatherListener = weatherListener;

        Application.getInstance().addToRequestQueue(RESTRequestFactory.getWeatherRequest
                (latitude, longitude, matchDate, response ->
        {
            if (response != null && response.isOK())
            {
                if (this.weatherListener != null)
                {
                    this.weatherListener.weatherRetrieved(response);
                }
            } else
            {
                if (this.weatherListener != null)
                {
                    // Weather failures carry an empty message rather than the default REST error
                    // text.
                    this.weatherListener.weatherRetrieveFailed("");
                }
            }
        }, error ->
        {
            handleVolleyError(error);
            if (this.weatherListener != null)
            {
                this.weatherListener.weatherRetrieveFailed("");
            }
        }), "weather");
    }

    @Override
    public void clearDataForSelectedGroup(int tableToClear)
    {
        // Clearing table 15 also cancels the pending match record request
        switch (tableToClear)
        {
            case 15:
            {
                Application.getInstance().cancelPendingRequests("match_record");
                break;
            }
        }

        // Every table number, 15 included, is then cleared by the base class.
        super.clearDataForSelectedGroup(tableToClear);
    }
     /**
      * This block of overrides only forwards to RESTBaseHelper to satisfy DataModelRepository.
      * Some forward to base methods with different names, such as getIDForCompetitionWithIndex and
      * getIDForPhaseFromCompetition.
      */
     @Override
    public String getTextForCompetitionWithIndex(int index)
    {
        return super.getTextForCompetitionWithIndex(index);
    }

    @Override
    public long getIDForCompetitionFromIndex(int index)
    {
        return super.getIDForCompetitionWithIndex(index);
    }

    @Override
    public String getTextForPhaseFromCompetition(int competitionIndex, int phaseIndex)
    {
        return super.getTextForPhaseFromCompetition(competitionIndex, phaseIndex);
    }

    @Override
    public long getIDForPhaseFromIndexes(int competitionIndex, int phaseIndex)
    {
        return super.getIDForPhaseFromCompetition(competitionIndex,phaseIndex);
    }

    @Override
    public String getTextForGroupFromCometitionAndPhase(int competitionIndex, int phaseIndex, int groupIndex)
    {
        return super.getTextForGroupFromCometitionAndPhase(competitionIndex,phaseIndex,groupIndex);
    }

    @Override
    public long getIDForGroupFromIndexes(int competitionIndex, int phaseIndex, int groupIndex)
    {
        return super.getIDForGroupFromIndexes(competitionIndex,phaseIndex,groupIndex);
    }

    @Override
    public List<FavouriteEntity> readFavouriteEntities()
    {
        return super.readFavouriteEntities();
    }

    @Override
    public void updateFavourites(List<FavouriteEntity> currentFavoutireEntities)
    {
        super.updateFavourites(currentFavoutireEntities);
    }

    /**
     * Index-based selection goes through the base class and takes the home presenter, unlike
     * selectCompetitionEntityFromIDS below, which writes the IDs directly.
     */
    @Override
    public void selectCompetitionEntityFromIndexes(int competitionIndex, int phaseIndex, int groupIndex, HomePresenterFacade presenter)
    {
        super.selectCompetitionEntityFromIndexes(competitionIndex,phaseIndex,groupIndex,presenter);
    }

    /**
     * Writes the three selected IDs without checking them against the loaded competitions. Every
     * group-scoped fetch and cache lookup afterwards uses these values.
     */
    @Override
    public void selectCompetitionEntityFromIDS(long competitionID, long phaseID, long groupID)
    {
        selectedCompetitionID = competitionID;
        selectedPhaseID = phaseID;
        selectedGroupID = groupID;
    }

    @Override
    public int getSizeOfPhasesForCompetition(int competitionIndex)
    {
        return super.getSizeOfPhasesForCompetition(competitionIndex);
    }

    @Override
    public int getSizeOfGroupsForCompetitionAndPhase(int competitionIndex, int phaseIndex)
    {
        return super.getSizeOfGroupsForCompetitionAndPhase(competitionIndex,phaseIndex);
    }

    @Override
    public boolean isNotification()
    {
        return super.isNotification();
    }

    @Override
    public void sliderAdvertismentPressed(String url, Activity activity)
    {
        super.sliderAdvertismentPressed(url,activity);
    }

    /**
     * Any exception thrown while the base class resolves the group name, for example when nothing
     * is selected yet, becomes an empty string.
     */
    @Override
    public String getNameForSelectedGroup() {
        String g = "";
        try{
            g = super.getNameForSelectedGroup();
        }catch (Exception e){
            g = "";
        }
        return g;
    }

    /**
     * Team and match selection are plain assignments. The team, trajectory, statistics, line-up,
     * incidents and preview calls read these IDs.
     */
    @Override
    public void selectTeamFromID(long teamID)
    {
        selectedTeamID = teamID;
    }

    @Override
    public void selectMatchFromID(long matchID)
    {
        selectedMatchID = matchID;
    }

    @Override
    public void selectMatchDay(int index)
    {
        selectedMatchDay = index;
    }

    /**
     * Joins the resolutions base URL with the relative url of the cached admonition at that
     * position. With two cached entries, index 2 throws an index error and the method returns an
     * empty string, as it does when no admonitions are cached.
     */
    @Override
    public String getURLForAdmonitionAtIndex(int index) {

        String url = "";

        try {

            String base = VelvenexGeneralHelper.getString(R.string.resoluciones_url);
            url = base + getAdmonitionsForSelectedGroup().datos.get(index).url;
        }catch (Exception e){
            e.printStackTrace();
            url = "";
        }

        return url;
    }

    @Override
    public ResultsMatch getMatchResultForSelectedMatchRecord() {
        // Looks for the selected match in the cached match list for selectedMatchDay and returns
        // the first entry whose id_partido equals selectedMatchID. If the list lookup throws, the
        // catch block below tries the same trajectory fallback. Null means neither source had the
        // match.
        ResultsMatch matchResult = null;
        try{
            RESTMatchesPerDay matches = getListOfMatchesForSelectedGroupAndDay(selectedMatchDay);
            for(RESTMatchesPerDay.Match match: matches.datos){
                if(match.id_partido == selectedMatchID ){
                    return match.getMatch();
                }
            }

            // Fall back to the selected team's trajectory when a team is selected
            if(selectedTeamID != -1L){
                matchResult = ConstantHelper.getResultMatchFromTrayectory(selectedTeamID, selectedMatchID);
            }

        }catch (Exception e)
        {
            if(selectedTeamID != -1L){
                matchResult =  ConstantHelper.getResultMatchFromTrayectory(selectedTeamID,selectedMatchID);
            }
        }

        return matchResult;
    }

    @Override
    public boolean alreadyHasMatchLineUp()
    {
        // True only when a line-up for the currently selected match is already in the lineUps
        // cache; no request is made.
        return  (lineUps != null &&
                lineUps.containsKey(selectedMatchID));
    }

    @Override
    public int getNumberOfTeamsForSelectedTeam()
    {
        // Returns -1 when the selected group's classification is not cached, so callers can tell
        // "unknown" apart from a real team count.
        RESTCompetition matchDays = competitions;

        int numberOfTeams = -1;

        if (matchDays.classificationForSelectedGroupIsAlreadyKnown(selectedCompetitionID, selectedPhaseID,
                selectedGroupID))
        {
            numberOfTeams = matchDays.getClassificationForCompetitionPhaseAndGroup(selectedCompetitionID,
                    selectedPhaseID, selectedGroupID).getNumberOfTeams();
        }

        return numberOfTeams;
    }

    @Override
    public RESTClassification getClasificacionForSelectedTeam()
    {
        // Returns null when the classification for the selected competition, phase and group has
        // not been fetched yet.
        RESTCompetition matchDays = competitions;
        RESTClassification classification = null;


        if (matchDays.classificationForSelectedGroupIsAlreadyKnown(selectedCompetitionID, selectedPhaseID,
                selectedGroupID))
        {
            classification =matchDays.getClassificationForCompetitionPhaseAndGroup(selectedCompetitionID,
                    selectedPhaseID, selectedGroupID);
        }

        return classification;
    }

    @Override
    public String getUrlTeam(long id) {
        // Returns an empty string, never null, when no URL is stored for that team ID.
        if(urlsTeam != null && urlsTeam.containsKey(id)){
            return urlsTeam.get(id);
        }else{
            return "";
        }
    }

    @Override
    public void getEquiposFav(Long id, RESTEquiposListener listener) {
        // Teams for a favourite are fetched on every call with no caching. The listener receives
        // the parsed team list from the response.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getEquipos(id,entity ->{
            if(entity!= null && entity.isOK()){
                listener.equiposOK(entity.getTeams());
            }else if(listener !=null){
                listener.equiposKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        },error ->{
            handleVolleyError(error);
            if(listener !=null){
                listener.equiposKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"getEquipos");
    }


    @Override
    public void registerForPush(String pushID, String platform, String lang, RESTRegisterForPush listener)
    {
        // The push ID returned by the server is saved before the listener is called.
        // unregisterForPush and both entity calls read it back through getPushId, so this must
        // succeed before they are used.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.registerForPush(pushID,platform,lang,entity ->{

            if(entity != null && entity.isOK()){
                setPushId(entity.getPushId());
                listener.registerOK(entity.getPushId());
            }else if(listener !=null){
                listener.registerKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }

        },error ->{

            handleVolleyError(error);
            if(listener !=null){
                listener.registerKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"registerForPush");
    }

    @Override
    public void unregisterForPush(RESTRegisterForPush listener)
    {
        // The listener is told first and the stored push ID is deleted afterwards, so a listener
        // callback can still read the old ID.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.unregisterForPush(getPushId(),entity ->{

            if(entity != null && entity.isOK()){
                listener.unregisterOK(entity.isOK());
                deletePushId();
            }else if(listener !=null){
                listener.unregisterKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }

        },error ->{

            handleVolleyError(error);
            if(listener !=null){
                listener.unregisterKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"unregisterForPush");

    }

    @Override
    public void registerEntityForPush(String entityID, int entityType, RESTRegisterForPush listener)
    {
        Application.getInstance().addToRequestQueue(RESTRequestFactory.registerEntityForPush(getPushId(),
                entityID, entityType,entity ->{
                    // On success the first returned team is passed on, or null when the response
                    // lists no teams.
                    if(entity != null && entity.isOK())
                    {
                        if(entity.teams != null &&  entity.teams.size() > 0)
                        {
                            listener.registerEntityOK(entity.teams.get(0));
                        }
                        else
                        {
                            listener.registerEntityOK(null);
                        }
                    }else if(entity != null && entity.error != null && entity.error.equals("10"))
                    {
                        if (entityType == 1)
                        {
                            Application.getInstance().addToRequestQueue(RESTRequestFactory.unregisterEntityForPush(
                                    getPushId(), entityID, entityType, new Response.Listener<RESTBaseObject>()
                                    {
                                        @Override
                                        public void onResponse(RESTBaseObject response)
                                        {
                                            if (response != null && response.isOK())
                                            {
                                                listener.unregisterEntityOK(response.isOK());
                                            } else if (listener != null)
                                            {
                                                // Failures of that follow-up unregister are reported
                                                // through registerEntityKO, since the caller started
                                                // a register call.
                                                listener.registerEntityKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
                                            }
                                        }
                                    }, error ->{

                                handleVolleyError(error);
                                if(listener !=null){
                                    listener.registerEntityKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));

                                }

                            }),"unregisterEntityForPush");
                        }else
                        {
                            listener.registerEntityOK(new RESTTeamsFind.Equipo());
                        }

                    }else if(listener !=null){

                        listener.registerEntityKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
                    }
        },error ->{

            handleVolleyError(error);
            if(listener !=null){
                listener.registerEntityKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"registerEntityForPush");

    }

    @Override
    public void unregisterEntityForPush(String entityID, int entityType, RESTRegisterForPush listener)
    {
        Application.getInstance().addToRequestQueue(RESTRequestFactory.unregisterEntityForPush(getPushId(),entityID,
                entityType,entity ->{
                    if(entity != null && entity.isOK()){
                        listener.unregisterEntityOK(entity.isOK());
                    }else if(entity != null && entity.error != null && entity.error.equals("12"))
                    {
                        listener.unregisterEntityOK(entity.isOK());
                    }else if(listener !=null){

                        // Other failures pass the server's own error text when a response body
                        // exists, and the default REST error text when it does not.
                        if (entity != null)
                        {
                            listener.unregisterEntityKO(entity.getError());
                        }else{

                            listener.unregisterEntityKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
                        }

                    }
                },error ->{

            handleVolleyError(error);
            if(listener !=null){
                listener.unregisterEntityKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"unregisterEntityForPush");
    }

    @Override
    public void setIsPublic(boolean isPublic)
    {
        // Forwards the visibility flag to the base class, which holds it.
        super.setPublic(isPublic);
    }

    @Override
    public void getDetallesEstadio(long idStadium, RESTStadiumListener listener)
    {
        // Stadium and player details are fetched on demand and not cached. Each call enqueues a
        // new request under its own tag.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getDetallesEstadio(idStadium,entity ->{
            if(entity != null && entity.isOK())
            {
                listener.getStadiumDataOK(entity.getDatos());
            }else if(listener != null)
            {
                listener.getStadiumDataKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }, error ->
        {
            handleVolleyError(error);
            if (listener != null)
            {
                listener.getStadiumDataKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"dataStadium");
    }

    @Override
    public void getDetallesPlayer(long id, RESTPlayerListener listener)
    {
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getDetallesPlayer(id,entity ->{
            if(entity != null && entity.isOK())
            {
                listener.getPlayerDataOK(entity.getDatos());
            }else if(listener != null)
            {
                listener.getPlayerDataKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }, error ->
        {
            handleVolleyError(error);
            if (listener != null)
            {
                listener.getPlayerDataKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"dataPlayer");
    }

    @Override
    public void getFairPlay(RESTFairPlayListener listener)
    {
        // Fair-play data is requested for the selected competition only; phase and group are not
        // sent.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getJuegoLimpio(selectedCompetitionID,entity ->{
            if(entity != null && entity.isOK())
            {
                listener.fairPlayOk(entity.getDatos());
            }else if(listener != null)
            {
                listener.fairPlayKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }, error ->
        {
            handleVolleyError(error);
            if (listener != null)
            {
                listener.fairPlayKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"fairPlay");
    }

    @Override
    public void getBusquedaClubes(String name, RESTBusquedaClubesListener listener)
    {
        // Club search results are not cached. The raw team list from the response goes straight to
        // the listener.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getBusquedaClubes(name,entity ->{
            if(entity != null && entity.isOK())
            {
                listener.busquedaClubesOk(entity.teams);
            }else if(listener != null)
            {
                listener.busquedaClubesKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }, error ->
        {
            handleVolleyError(error);
            if (listener != null)
            {
                listener.busquedaClubesKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"busquedaClubs");
    }

    @Override
    public void getFechasJornada(final RESTFechasJornadaListener fechasJornadaListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST FECHAS JORNADAS FOR GROU(" + selectedGroupID + ")");

        Application.getInstance().cancelPendingRequests("fechasJornada");

        // The listener field is set before the group check and the cache lookup, and the response
        // callbacks read it through fechasJornada rather than the parameter.
        this.fechasJornada = fechasJornadaListener;

        // Same selection rule as the other group tables: a group ID of zero or below fails
        // synchronously.
        if (selectedGroupID > 0)
        {
            if (fechasJornadaForSelectedGroupIsAlreadyKnown())
            {
                fechasJornadaListener.getFechasJornadaOK(getFechasJornadaForSelectedGroup());
            } else
            {
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getFechasJornadas(selectedGroupID, entity ->{
                    if(entity != null && entity.isOK()){
                        // Dates are cached only by group ID, with the group captured from the
                        // selection when the request was made.
                        setFechasJornadaForGroup(selectedGroupID,entity.datos);

                        fechasJornada.getFechasJornadaOK(entity.datos);
                    }else if(fechasJornadaListener != null)
                    {
                        fechasJornada.getFechasJornadaKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));

                    }
                }, error -> {
                    handleVolleyError(error);

                    if (fechasJornada != null)
                    {
                        fechasJornada.getFechasJornadaKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
                    }

                }),"fechasJornada");
            }
        } else
        {
            fechasJornadaListener.getFechasJornadaKO(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }


    @Override
    public void getSancionados(final RESTSancionadosListener sancionadosListener)
    {
        FirebaseCrashlytics.getInstance().log("REQUEST SANCIONADOS FOR GROU(" + selectedGroupID + ")");

        // Sanctioned players are cached per group ID only. removeSancionados drops the current
        // group's entry so the next call refetches.
        Application.getInstance().cancelPendingRequests("sancionados");

        this.sancionadosListener = sancionadosListener;

        if (selectedGroupID > 0)
        {
            if (sancionadosForSelectedGroupIsAlreadyKnown())
            {
                sancionadosListener.sancionadosRecived(getSancionadosForSelectedGroup());
            } else
            {
                final long selectedGroupID = this.selectedGroupID;

                Application.getInstance().addToRequestQueue(RESTRequestFactory.getSancionados(selectedGroupID, entity ->{
                    if(entity != null && entity.isOK()){
                        // The list is stored under the group captured at request time before the
                        // listener is told.
                        setSancionadosForGroup(selectedGroupID,entity.datos);

                        this.sancionadosListener.sancionadosRecived(entity.datos);
                    }else if(this.sancionadosListener != null)
                    {
                        this.sancionadosListener.sancionadosRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }, error -> {
                    handleVolleyError(error);
                    if (this.sancionadosListener != null)
                    {
                        this.sancionadosListener.sancionadosRetrieveFailed(VelvenexGeneralHelper
                                .getString(R.string.default_rest_error));
                    }
                }),"sancionados");
            }
        } else
        {
            sancionadosListener.sancionadosRetrieveFailed(VelvenexGeneralHelper
                    .getString(R.string.default_rest_error));
        }
    }

    @Override
    public void getFindClub(String name, RESTClubFindListener listener)
    {
        // The three name searches for clubs, teams and players share one shape: no cache, one
        // tagged request, and the default error text on any failure.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getFindClub(name,entity ->{
            if(entity != null && entity.isOK())
            {
                listener.clubFindRetrieved(entity.clubs);
            }else if(listener != null)
            {
                listener.clubFindRetrievedFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }, error ->
        {
            handleVolleyError(error);
            if (listener != null)
            {
                listener.clubFindRetrievedFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"findClub");
    }

    @Override
    public void getFindTeam(String name, RESTTeamFindListener listener)
    {
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getFindTeam(name,entity ->{
            if(entity != null && entity.isOK())
            {
                listener.teamFindRetrieved(entity.teams);
            }else if(listener != null)
            {
                listener.teamFindRetrievedFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }, error ->
        {
            handleVolleyError(error);
            if (listener != null)
            {
                listener.teamFindRetrievedFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"findTeam");
    }

    @Override
    public void getFindPlayer(String name, RESTPlayerFindListener listener)
    {
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getFindPlayer(name,entity ->{
            if(entity != null && entity.isOK())
            {
                listener.playerFindRetrieved(entity.players);
            }else if(listener != null)
            {
                listener.playerFindRetrievedFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }, error ->
        {
            handleVolleyError(error);
            if (listener != null)
            {
                listener.playerFindRetrievedFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }),"findPlayer");
    }

    @Override
    public void removeSancionados()
    {
        // Removes the sanctions cached for the current group only; other groups keep their
        // entries.
        removeSancionados(selectedGroupID);
    }

    /**
     * Plain accessors over base-class fields. numEquipos is also written by the classification
     * response above.
     */
    @Override
    public List<TeamClassification> getEstadisticasTeam() { return estadisticasTeam;}

    @Override
    public void setEstadisticasTeam( List<TeamClassification> estadisticasTeam) { this.estadisticasTeam = estadisticasTeam; }

    @Override
    public int getNumEquipos() {return numEquipos;}

    @Override
    public void setNumEquipo(int numEquipos) { this.numEquipos = numEquipos; }

    @Override
    public Team getTeam() { return equipo;}

    @Override
    public void setTeam( Team equipo) { this.equipo = equipo; }

    @Override
    public void setIdsCompeticionFaseGrupo(long competitionID,long faseID,long grupoID){
        // Forwards the three IDs to the base class, which applies them through its own setter.
        super.setCompetitionsFaseGrupo(competitionID,faseID,grupoID);
    }

    @Override
    public long getSelectedGroup(){
        return selectedGroupID;
    }

    @Override
    public RESTCompetition.Comp getCompeticionSelected() {
        // The selected competition, phase and group objects are resolved in sequence, each from
        // the previous one. getHtmlActa chains them in that order.
        return super.getCompeticionSelec();
    }

    @Override
    public RESTPhase.Pha getPhaseSelected(RESTCompetition.Comp competitionEntity) {
        return super.getPhaseSelected(competitionEntity);
    }

    @Override
    public RESTGroup.Gr getGroupSelected(RESTPhase.Pha pha) {
        return super.getGroupSelected(pha);
    }

    @Override
    public String getHtmlActa(RESTLineUp lineUp, RESTMatchRecord.MatchRecordEntity matchRecordEntity,
                              ResultsMatch match, String formationLocal , RESTMatchPreview.Preview preview)
    {
        // Resolves the selected competition, then its selected phase, then that phase's selected
        // group, and hands them to the initial-data object to build the match report HTML. The
        // match day is passed as text, for example 7 becomes "7". Initial data must already be
        // loaded.
        RESTCompetition.Comp competitionEntity = getCompeticionSelected();
        RESTPhase.Pha pha = getPhaseSelected(competitionEntity);
        RESTGroup.Gr group = getGroupSelected(pha);

        String html = datosIniciales.obtenerHtmlActa(lineUp,matchRecordEntity,match,competitionEntity,pha,group,
                selectedMatchDay+"",preview);

        return html;
    }

    @Override
    public void getVideosYoutube(final RESTVideosYoutubeListener listener)
    {
        // A non-empty video cache is returned without a request.
        if(listVideos.size() > 0){
            listener.videoRetrieved(listVideos);
        }else{
            Application.getInstance().addToRequestQueue(RESTRequestFactory.getVideosYoutube(new Response.Listener<RESTVideosYoutube>() {
                @Override
                public void onResponse(RESTVideosYoutube response) {
                    // Only a non-empty response replaces the cache. An empty list is still
                    // delivered to the listener but leaves the cache empty, so the next call asks
                    // the server again.
                    if(!response.videos.isEmpty()){
                        listVideos.clear();
                        listVideos.addAll(response.videos);
                    }
                    listener.videoRetrieved(response.videos);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handleVolleyError(error);
                    if(listener != null){
                        listener.videoRetrievedFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
                    }
                }
            }),"videosYoutube");
        }
    }

    @Override
    public void loginMiSquad(String username, String password, RESTLoginMiSquadListener listener)
    {
        // The login response goes straight to loginReceived through a method reference, so its
        // status is not checked here and the listener must interpret it. Only transport errors
        // become loginFailed.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.loginMiSquad(username,password,listener::loginReceived, error ->
        {
            handleVolleyError(error);
            listener.loginFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
        }),"loginMiSquad");
    }

    @Override
    public void getLicenciasAfiliado(String token, RESTLicenciasListener listener)
    {
        // Same shape as the login call: parsed licences go straight to licenciasReceived, and only
        // transport errors are turned into licenciasFailed with the default text.
        Application.getInstance().addToRequestQueue(RESTRequestFactory.getLicenciasAfiliado(token,listener::licenciasReceived, error ->
        {
            handleVolleyError(error);
            listener.licenciasFailed(VelvenexGeneralHelper.getString(R.string.default_rest_error));
        }),"getLicencias");
    }

    // Volley errors are only reported through the listeners; nothing else is done here
    private void handleVolleyError(VolleyError error) {}
}
