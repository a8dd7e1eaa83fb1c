/*
 * Runs a screen where the user subscribes to push notifications for a club, team, player or
 * competition group, and can also unsubscribe clubs, teams and players. Competitions are picked
 * through three chained spinners: choosing a competition loads its phases, choosing a phase loads
 * its groups, and choosing a group enables the buttons. Clubs, teams and players are found by text
 * search instead. Each register or unregister call first stores its target in one of the club,
 * team, player or competicion fields. The asynchronous result callbacks and retryPressed read
 * those fields back, and a successful result adds or removes the matching favourite in
 * SharedPreferences. initialized must run before any favourite lookup, because it is the only
 * place preferences is assigned.
 */
package com.velvenex.asturfutbol.view.fragments.add_notificacion;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.interfaces.RESTClubFindListener;
import com.velvenex.asturfutbol.model.interfaces.RESTGroupsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPhasesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPlayerFindListener;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;
import com.velvenex.asturfutbol.model.interfaces.RESTTeamFindListener;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.Iterator;
import java.util.List;

public class AddNotificacionFragmentPresenter implements AddNotificaionFragmentPresenterFecade, ChildPresenter,
        RESTPhasesListener, RESTGroupsListener, LoadingErrorSweetListener, RESTRegisterForPush, RESTPlayerFindListener,
        RESTTeamFindListener,  RESTClubFindListener {

    /**
     * Null-checked before most view calls, but the search, toast and register callbacks call it
     * directly.
     */
    private AddNotificacionFragmentView addNotificacionesFragmentView;
    private ParentPresenter parentPresenter;
    private RESTModelRepository dataModelRepository;
    /**
     * While true, loading changes, spinner updates and error dialogs are not shown. Other
     * callbacks, such as toasts, search results and saved favourites, still run.
     */
    private boolean paused = false;
    /**
     * Index of the chosen competition. Every later phase and group lookup, and each response
     * parse, indexes into the repository data with it, so it must stay valid for the data
     * returned.
     */
    private int selectedCompIndex;
    private long selectedCompID;
    private String selectedCompName;
    private int selectedPhaseIndex;
    private long selectedFaseID;
    private String selectedFaseName;
    private long selectedGrupoID;
    private String selectedGrupoName;
    private boolean enabled = false;
    /**
     * Kind of text search: 1 club (the default), 2 team, 3 player.
     */
    private int tipo = 1;
    /**
     * Null until initialized runs; every favourite read and write passes this through.
     */
    private SharedPreferences preferences;
    /**
     * The four fields below hold the target of the pending push request. The result callbacks
     * check them in the order club, team, player, competicion and act on the first one that is
     * non-null.
     */
    private RESTClubFind.Club club = null;
    private RESTTeamsFind.Equipo team = null;
    private RESTPlayerFind.TeamPlayer player = null;
    private FavouriteEntity competicion = null;

    public AddNotificacionFragmentPresenter(AddNotificacionFragmentView addNotificacionesFragmentView) {
        this.addNotificacionesFragmentView = addNotificacionesFragmentView;
        // Uses the repository singleton, so the competition data it caches is shared with other
        // screens.
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    private void changeLoadingStatus(boolean status) {
        // Skipped while paused or with no view, so a reply that arrives late does not touch a
        // hidden screen.
        if (!paused && addNotificacionesFragmentView != null) {
            addNotificacionesFragmentView.showLoading(status);
        }
    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void showParentLoading(boolean status) {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            // Sends 23 as the fragment id.
            parentPresenter.setCurFrag(23, this);
        }

        // Favourites live in the private preferences file named after the app package.
        preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public void resumed() {
        paused = false;
        // Rebuilt on every resume from the competitions the repository already holds; no request
        // is made here.
        addNotificacionesFragmentView.setItemsForCompetitionsSpinner(dataModelRepository.competitions.getItemsForListView());
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void competitionSelectedAtIndex(int index) {
        selectedCompIndex = index;
        selectedCompName = dataModelRepository.getTextForCompetitionWithIndex(index);
        selectedCompID = dataModelRepository.getIDForCompetitionFromIndex(index);
        // Buttons stay blocked from here until a group is picked, so no competition can be
        // registered with a stale phase or group.
        enabled = false;
        dataModelRepository.getPhasesForCompetition(index, this);
        if (addNotificacionesFragmentView != null) {
            addNotificacionesFragmentView.blockButtons(true);
        }
        changeLoadingStatus(true);
    }

    @Override
    public void phaseSelectedAtIndex(int index) {
        selectedPhaseIndex = index;
        // Looks up the phase inside the competition held in selectedCompIndex, so a competition
        // must be chosen first.
        selectedFaseName = dataModelRepository.getTextForPhaseFromCompetition(index, selectedCompIndex);
        selectedFaseID = dataModelRepository.getIDForPhaseFromIndexes(index, selectedCompIndex);
        enabled = false;
        if (addNotificacionesFragmentView != null) {
            addNotificacionesFragmentView.blockButtons(true);
        }
        dataModelRepository.getGroupsForCompetition(selectedCompIndex, index, this);
        changeLoadingStatus(true);
    }

    @Override
    public void groupSelectedAtIndex(int index) {
        //Obtenemos el id, y lo guardamos en el valor de selectedGroup
        selectedGrupoID = dataModelRepository.getIDForGroupFromIndexes(selectedCompIndex, selectedPhaseIndex, index);

        //Obtenemos el name, y lo guardamos en el valor de selectedGroupName
        selectedGrupoName = dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompIndex, selectedPhaseIndex, index);
        //Activamos los botones
        enabled = true;
        if (addNotificacionesFragmentView != null) {
            addNotificacionesFragmentView.blockButtons(false);
        }
        // This is the only place that turns loading off after a phase or group change and unblocks
        // the buttons.
        changeLoadingStatus(false);
    }

    @Override
    public void retryPressed(int presenterId) {
        changeLoadingStatus(true);
        if (presenterId == 2) {
            dataModelRepository.getPhasesForCompetition(selectedCompIndex, this);
        } else if (presenterId == 3) {
            dataModelRepository.getGroupsForCompetition(selectedCompIndex, selectedPhaseIndex, this);
        } else if (presenterId == 4) {
            if (club != null) {
                dataModelRepository.registerEntityForPush(club.club_id, 2, this);
            } else if (team != null) {
                dataModelRepository.registerEntityForPush(team.team_id + "", 1, this);
            } else if (player != null) {
                dataModelRepository.registerEntityForPush(player.player_id + "", 3, this);
            } else if (competicion != null) {
                dataModelRepository.registerEntityForPush(competicion.getGroupID() + "", 4, this);
            }
        } else if (presenterId == 5) {
            if (club != null) {
                dataModelRepository.unregisterEntityForPush(club.club_id, 2, this);
            } else if (team != null) {
                dataModelRepository.unregisterEntityForPush(team.team_id + "", 1, this);
            } else if (player != null) {
                dataModelRepository.unregisterEntityForPush(player.player_id + "", 3, this);
            }
        } else if (presenterId == 6) {
            // Reads team.team_id, so team must be set for this branch.
            dataModelRepository.selectTeamFromID(Long.valueOf(team.team_id));
        }
    }

    @Override
    public void cancelPressed(int presenterId) {
        changeLoadingStatus(false);
        if (parentPresenter != null) {
            // Whatever the presenterId, cancelling goes to fragment 0.
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    @Override
    public void onChangeTextSearch(String value) {
        // A query needs at least three characters. For example, "ab" only shows a warning, while
        // "abc" starts a search. A tipo other than 1, 2 or 3 sends no search.
        if (value.length() > 2) {
            changeLoadingStatus(true);
            switch (tipo) {
                case 1:
                    dataModelRepository.getFindClub(value, this);
                    break;
                case 2:
                    dataModelRepository.getFindTeam(value, this);
                    break;
                case 3:
                    dataModelRepository.getFindPlayer(value, this);
                    break;
            }
        } else {
            addNotificacionesFragmentView.showToastyWarning(VelvenexGeneralHelper.getString(R.string.warning_search));
        }
    }

    @Override
    public void setTipo(int t) {
        tipo = t;
    }

    @Override
    public boolean isTeamPreferences(String id) {
        // The raw Iterator needs a cast per element. Each team_id is turned into a string before
        // the compare, so team_id 57 matches id "57".
        Iterator iterator = ConstantHelper.readEquipoPreferences(this.preferences).iterator();
        while (iterator.hasNext()) {
            String teamId = ((RESTTeamsFind.Equipo) iterator.next()).team_id + "";
            if (teamId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isClubPreferences(String id) {
        for (RESTClubFind.Club club : ConstantHelper.readClubPreferences(this.preferences)) {
            // club_id is already a String, so it is compared with equals. A null club_id would
            // throw here.
            if (club.club_id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPlayerPreferences(long id) {
        for (RESTPlayerFind.TeamPlayer player : ConstantHelper.readPlayerPreferences(this.preferences)) {
            if (id == player.player_id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on group id only: a saved entry counts if its getGroupID equals id, whatever its
     * competition or phase.
     */
    public boolean isCompetitionPreferences(long id){
        for (FavouriteEntity comp : ConstantHelper.readCompeticionPreferences(this.preferences)) {
            if (id == comp.getGroupID()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void cargarFragmentNotificacion() {
        if (!paused && parentPresenter != null) {
            // Loads fragment 21.
            parentPresenter.loadNewFragmentButtonPressed(21);
        }
    }

    @Override
    public void registerForPushEquipo(RESTTeamsFind.Equipo team) {
        this.team = team;
        this.club = null;
        this.player = null;
        // Entity type codes in this file are 1 team, 2 club, 3 player and 4 competition group. The
        // id is always sent as a string.
        dataModelRepository.registerEntityForPush(team.team_id + "", 1, this);

    }

    @Override
    public void registerForPushCompeticion() {
        this.team = null;
        this.club = null;
        this.player = null;

        // The label joins the three names with "###". For example, competition "Liga", phase "Fase
        // 1" and group "Grupo A" give "Liga###Fase 1###Grupo A".
        this.competicion = new FavouriteEntity(selectedCompID, selectedFaseID, selectedGrupoID, selectedCompName + "###" + selectedFaseName + "###" + selectedGrupoName);

        // If the group is already a favourite, only a warning is shown and no request is sent.
        if(isCompetitionPreferences(selectedGrupoID)){
            addNotificacionesFragmentView.showToastyWarning(VelvenexGeneralHelper.getString(R.string.warning_competicion));
        }else {
            dataModelRepository.registerEntityForPush(competicion.getGroupID() + "", 4, this);
        }
    }

    @Override
    public void registerForPushClub(RESTClubFind.Club club) {
        changeLoadingStatus(true);
        this.club = club;
        this.team = null;
        this.player = null;
        this.competicion = null;
        dataModelRepository.registerEntityForPush(club.club_id, 2, this);
    }

    @Override
    public void registerForPushPlayer(RESTPlayerFind.TeamPlayer player) {
        changeLoadingStatus(true);
        this.club = null;
        this.team = null;
        this.player = player;
        this.competicion = null;
        dataModelRepository.registerEntityForPush(player.player_id + "", 3, this);
    }

    @Override
    public void unRegisterForPushEquipo(RESTTeamsFind.Equipo team) {
        changeLoadingStatus(true);
        this.team = team;
        this.club = null;
        this.player = null;
        this.competicion = null;
        dataModelRepository.unregisterEntityForPush(team.team_id + "", 1, this);
    }

    @Override
    public void unRegisterForPushClub(RESTClubFind.Club club) {
        changeLoadingStatus(true);
        this.club = club;
        this.team = null;
        this.player = null;
        dataModelRepository.unregisterEntityForPush(club.club_id, 2, this);
    }

    @Override
    public void unRegisterForPushPlayer(RESTPlayerFind.TeamPlayer player) {
        changeLoadingStatus(true);
        this.club = null;
        this.team = null;
        this.player = player;
        dataModelRepository.unregisterEntityForPush(player.player_id + "", 3, this);
    }

    @Override
    public void registerOK(String message) {

    }

    @Override
    public void registerKO(String message) {

    }

    @Override
    public void unregisterOK(boolean status) {

    }

    @Override
    public void unregisterKO(String message) {

    }

    @Override
    public void phasesRetrieved(RESTCompetition competition) {
        changeLoadingStatus(false);
        if (!paused) {
            if (addNotificacionesFragmentView != null) {
                // Reads the phases of the competition at selectedCompIndex in the response, then
                // sets the first phase (index 0) as the selection in the view.
                addNotificacionesFragmentView.setItemsForPhasesSpinner(competition.datos.get(selectedCompIndex).phases.getItemsForListView());
            }
        }

        if (!paused && addNotificacionesFragmentView != null) {
            addNotificacionesFragmentView.selectPhaseWithIndex(competition.datos.get(selectedCompIndex).phases.getItemsForListView(), 0);
        }
    }

    @Override
    public void phasesRetrieveFailed(String message) {
        changeLoadingStatus(false);
        if (!paused && parentPresenter != null) {
            // Code 2 is passed back to retryPressed to request the phases again.
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 2);
        }
    }

    @Override
    public void groupsRetrieved(RESTCompetition competicions) {
        changeLoadingStatus(false);
        if (!paused) {
            if (addNotificacionesFragmentView != null) {
                // Goes through datos at selectedCompIndex and selectedPhaseIndex, so both must
                // still point into this response.
                addNotificacionesFragmentView.setItemsForGroupsSpinner(competicions.datos.get(selectedCompIndex).phases.datos.get(selectedPhaseIndex).group.getItemsForListView());
            }
        }

        if (!paused && addNotificacionesFragmentView != null) {
            addNotificacionesFragmentView.selectGroupWithIndex(competicions.datos.get(selectedCompIndex).phases.datos.get(selectedPhaseIndex).group.getItemsForListView(), 0);
        }
    }

    @Override
    public void groupsRetrieveFailed(String message) {
        changeLoadingStatus(false);
        if (!paused && parentPresenter != null) {
            // Code 3 is passed back to retryPressed to request the groups again.
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 3);
        }
    }

    /**
     * The parameter is not read. Which favourite is saved depends only on the stored target
     * fields.
     */
    @Override
    public void registerEntityOK(RESTTeamsFind.Equipo equipo) {
        // Loading is turned off even while paused, because changeLoadingStatus does its own paused
        // check.
        changeLoadingStatus(false);
        if (club != null) {
            addNotificacionesFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_club));
            ConstantHelper.addClubToPreferences(club, preferences);
        } else if (team != null) {
            addNotificacionesFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_entity));
            ConstantHelper.addEquipoToPreferences(team, preferences);
        } else if (player != null) {
            addNotificacionesFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_jugador));
            ConstantHelper.addPlayerToPreferences(player, preferences);
        } else if(competicion!=null){
            addNotificacionesFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_club));
            ConstantHelper.addCompeticionToPreferences(competicion, preferences);
        }
    }

    @Override
    public void registerEntityKO(String message) {
        changeLoadingStatus(false);
        if (!paused && parentPresenter != null) {
            // Code 4 makes retryPressed repeat the register call for the stored target.
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_noti, 4);
        }
    }

    @Override
    public void unregisterEntityOK(boolean status) {
        changeLoadingStatus(false);
        // Only club, team and player are removed here. A competicion target does nothing, and
        // status is not read.
        if (club != null) {
            addNotificacionesFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_club));
            ConstantHelper.removeClubToPreferences(club, preferences);
        } else if (team != null) {
            addNotificacionesFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_entity));
            ConstantHelper.removeEquipoToPreferences(team, preferences);
        } else if (player != null) {
            addNotificacionesFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_jugador));
            ConstantHelper.removePlayerToPreferences(player, preferences);
        }
    }

    @Override
    public void unregisterEntityKO(String message) {
        changeLoadingStatus(false);
        // A failure whose message is exactly "12" is handled as a successful unregister, so the
        // favourite is still removed locally. Any other message shows error 5.
        if (message.equals("12")) {
            unregisterEntityOK(true);
        } else {
            if (!paused && parentPresenter != null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_noti, 5);
            }
        }
    }

    @Override
    public void clubFindRetrieved(List<RESTClubFind.Club> result) {
        changeLoadingStatus(false);
        // The result list is passed to the view unchanged.
        addNotificacionesFragmentView.getResultClubSearch(result);
    }

    @Override
    public void clubFindRetrievedFailed(String message) {
        // A failed search only stops the loading state; nothing is shown to the user.
        changeLoadingStatus(false);
    }

    @Override
    public void teamFindRetrieved(List<RESTTeamsFind.Equipo> result) {
        changeLoadingStatus(false);
        // The result list is passed to the view unchanged.
        addNotificacionesFragmentView.getResultTeamSearch(result);
    }

    @Override
    public void teamFindRetrievedFailed(String message) {
        // A failed search only stops the loading state; nothing is shown to the user.
        changeLoadingStatus(false);
    }

    @Override
    public void playerFindRetrieved(List<RESTPlayerFind.TeamPlayer> result) {
        changeLoadingStatus(false);
        // The result list is passed to the view unchanged.
        addNotificacionesFragmentView.getResultPlayerSearch(result);
    }

    @Override
    public void playerFindRetrievedFailed(String message) {
        // A failed search only stops the loading state; nothing is shown to the user.
        changeLoadingStatus(false);
    }

}
