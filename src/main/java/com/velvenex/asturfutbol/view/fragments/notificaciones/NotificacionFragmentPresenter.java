/*
 * Drives the notification settings screen. It reads the saved favourite clubs, teams, players and
 * competitions from shared preferences and hands each list to the view, and it turns user actions
 * into push registration calls on the REST repository. The repository answers through the
 * RESTRegisterForPush callbacks on this object, which clear the loading indicator, show a toast or
 * an error dialog, and update the saved lists. Before an entity unregistration, one of four fields
 * records which item was sent, so the shared success callback and the retry handler know which
 * list to edit or what to resend. initialized() must run before any method that reads or writes
 * preferences.
 */
package com.velvenex.asturfutbol.view.fragments.notificaciones;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

public class NotificacionFragmentPresenter implements NotificacionFragmentPresenterFecade, ChildPresenter, RESTRegisterForPush, LoadingErrorSweetListener {

    private DataModelRepository dataModelRepository;
    private NotificacionFragmentView notificacionFragmentView;
    private ParentPresenter parentPresenter;
    private SharedPreferences preferences;
    /**
     * These four fields record the pending entity unregistration. Each unRegisterForPush* method
     * sets exactly one of them and nulls the rest. unregisterEntityOK and retryPressed test them
     * in the order club, team, player, competition.
     */
    private RESTClubFind.Club club = null;
    private RESTTeamsFind.Equipo team = null;
    private RESTPlayerFind.TeamPlayer player = null;
    private FavouriteEntity competicion = null;
    /**
     * paused() sets this and resumed() clears it. While it is true, changeLoadingStatus does
     * nothing, error dialogs are not shown and cargarFragmentAddNotificacion is ignored.
     */
    public boolean paused = false;

    public NotificacionFragmentPresenter(NotificacionFragmentView notificacionFragmentView) {
        this.notificacionFragmentView = notificacionFragmentView;
        dataModelRepository = RESTModelRepository.getInstance();
    }


    public void setParentPresenter(ParentPresenter parent) {
        this.parentPresenter = parent;
    }

    @Override
    public void initialized() {
        // The parent is optional here: if setParentPresenter was never called, the screen is not
        // registered with it.
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(21, this);
        }
        // This is the app-private preferences file named after the package. It must be assigned
        // here before any cargarDatos* or unregister callback, because those dereference it.
        preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(),
                Context.MODE_PRIVATE);
        notificacionFragmentView.cargarDatosTeam(ConstantHelper.readEquipoPreferences(preferences));
        notificacionFragmentView.cargarDatosPlayer(ConstantHelper.readPlayerPreferences(preferences));
        notificacionFragmentView.cargarDatosCompeticion(ConstantHelper.readCompeticionPreferences(preferences));
        notificacionFragmentView.cargarDatosClub(ConstantHelper.readClubPreferences(preferences));
    }

    @Override
    public void resumed() {
        paused = false;
        // The lists come from local preferences, so no request follows and nothing is loading.
        changeLoadingStatus(false);
        parentPresenter.isHelperPreferences("helperNotificaion");
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public boolean isNotification() {
        return dataModelRepository.isNotification();
    }

    @Override
    public void registerForPush() {
        changeLoadingStatus(true);
        // getToken() returns null until Firebase has produced a token, and that value is passed to
        // the repository unchanged.
        String mCurrentToken = FirebaseInstanceId.getInstance().getToken();
        // The result arrives at registerOK or registerKO.
        dataModelRepository.registerForPush("NOT_DEFINED", mCurrentToken, "ANDROID", this);
    }

    @Override
    public void unregisterForPush() {
        changeLoadingStatus(true);
        dataModelRepository.unregisterForPush(this);
    }

    @Override
    public void unRegisterForPushEquipo(RESTTeamsFind.Equipo equipo) {
        changeLoadingStatus(true);
        team = equipo;
        club = null;
        player = null;
        competicion = null;
        // Teams use entity type code 1, and the id becomes a string by concatenation. The result
        // arrives at unregisterEntityOK or unregisterEntityKO.
        dataModelRepository.unregisterEntityForPush("" + equipo.team_id, 1, this);
    }

    @Override
    public void unRegisterForPushCompeticion(FavouriteEntity type) {
        changeLoadingStatus(true);
        club = null;
        team = null;
        player = null;
        competicion = type;
        // Competitions use type code 4 and are keyed by their group id, not their competition id.
        dataModelRepository.unregisterEntityForPush("" + type.getGroupID(), 4, this);
    }

    @Override
    public void unRegisterForPushClub(RESTClubFind.Club club) {
        changeLoadingStatus(true);
        this.club = club;
        team = null;
        player = null;
        competicion = null;
        // Clubs use type code 2, and club_id is passed as it is.
        dataModelRepository.unregisterEntityForPush(club.club_id, 2, this);
    }

    @Override
    public void unRegisterForPushPlayer(RESTPlayerFind.TeamPlayer player) {
        changeLoadingStatus(true);
        this.club = null;
        this.team = null;
        this.player = player;
        this.competicion = null;
        // Players use type code 3.
        dataModelRepository.unregisterEntityForPush("" + player.player_id, 3, this);
    }

    @Override
    public void cargarDatosCompeticion() {
        notificacionFragmentView.cargarDatosCompeticion(ConstantHelper.readCompeticionPreferences(preferences));
    }

    @Override
    public void cargarDatosClub() {
        notificacionFragmentView.cargarDatosClub(ConstantHelper.readClubPreferences(preferences));
    }

    @Override
    public void cargarDatosTeam() {
        notificacionFragmentView.cargarDatosTeam(ConstantHelper.readEquipoPreferences(preferences));
    }

    @Override
    public void cargarDatosPlayer() {
        notificacionFragmentView.cargarDatosPlayer(ConstantHelper.readPlayerPreferences(preferences));
    }

    @Override
    public void registerOK(String token) {
        changeLoadingStatus(false);
        notificacionFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register));
    }

    @Override
    public void registerKO(String error) {
        changeLoadingStatus(false);
        // Reason code 2 travels with the dialog, so a retry reaches retryPressed(2), which reruns
        // registerForPush.
        if (!paused && parentPresenter != null) {
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_noti, 2);
        }
    }

    @Override
    public void unregisterOK(boolean noti) {
        changeLoadingStatus(false);
        notificacionFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister));
        // Unregistering from all push clears the four saved lists. In SharedPreferences, putString
        // with a null value removes that key. The lists are then re-read and passed to the view.
        SharedPreferences.Editor editor = preferences.edit();
        String content = null;
        editor.putString("playersPreferences", content);
        editor.putString("clubsPreferences", content);
        editor.putString("competitionsPreferences", content);
        editor.putString("teamsPreferences", content);
        editor.apply();
        editor.commit();

        cargarDatosClub();
        cargarDatosCompeticion();
        cargarDatosPlayer();
        cargarDatosTeam();
    }

    @Override
    public void unregisterKO(String error) {
        changeLoadingStatus(false);
        if (!paused && parentPresenter != null) {
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_noti, 3);
        }
    }

    @Override
    public void unregisterEntityOK(boolean noti) {
        changeLoadingStatus(false);
        // The first non-null pending field picks the branch. For example, after
        // unRegisterForPushPlayer(p) the club and team fields are null, so the player branch
        // removes p from the saved players and reloads only that list.
        if (club != null) {
            notificacionFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_club));
            ConstantHelper.removeClubToPreferences(club, preferences);
            notificacionFragmentView.cargarDatosClub(ConstantHelper.readClubPreferences(preferences));
        } else if (team != null) {
            notificacionFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_entity));
            ConstantHelper.removeEquipoToPreferences(team, preferences);
            notificacionFragmentView.cargarDatosTeam(ConstantHelper.readEquipoPreferences(preferences));
        } else if (player != null) {
            notificacionFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_jugador));
            ConstantHelper.removePlayerToPreferences(player, preferences);
            notificacionFragmentView.cargarDatosPlayer(ConstantHelper.readPlayerPreferences(preferences));
        } else if (competicion != null) {
            notificacionFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_competicion));
            ConstantHelper.removeCompeticionToPreferences(competicion, preferences);
            notificacionFragmentView.cargarDatosCompeticion(ConstantHelper.readCompeticionPreferences(preferences));
        }
    }

    @Override
    public void unregisterEntityKO(String error) {
        changeLoadingStatus(false);
        // Error "12" is handled as if the unregistration had succeeded, so the item is still
        // removed from preferences and from the list. Any other error shows the dialog with reason
        // 5.
        if (error.equals("12")) {
            unregisterEntityOK(true);
        } else if (!paused && parentPresenter != null) {
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_noti, 5);
        }
    }

    /**
     * Every loading change goes through here. It is skipped while paused or when there is no view.
     */
    private void changeLoadingStatus(boolean isloading) {
        if (!paused && notificacionFragmentView != null) {
            notificacionFragmentView.showLoading(isloading);
        }
    }

    /**
     * reason is the code that was passed with the error dialog: 2 reruns registration, 3 reruns
     * the full unregistration, and 5 resends the pending entity with the same type codes the
     * unRegisterForPush* methods use.
     */
    @Override
    public void retryPressed(int reason) {
        changeLoadingStatus(true);
        switch (reason) {
            case 2: {
                registerForPush();
                break;
            }
            case 3: {
                unregisterForPush();
                break;
            }
            case 5: {
                if (club != null) {
                    dataModelRepository.unregisterEntityForPush("" + club.club_id, 2, this);
                } else if (team != null) {
                    dataModelRepository.unregisterEntityForPush("" + team.team_id, 1, this);
                } else if (player != null) {
                    dataModelRepository.unregisterEntityForPush("" + player.player_id, 3, this);
                } else if (competicion != null) {
                    dataModelRepository.unregisterEntityForPush("" + competicion.getGroupID(), 4, this);
                }
                break;
            }
        }
    }

    @Override
    public void helpPressed() {}

    @Override
    public void closeHelpPressed() {}

    /**
     * Cancelling hides the loading indicator and asks the parent to load fragment 0 instead of
     * retrying.
     */
    @Override
    public void cancelPressed(int reason) {
        changeLoadingStatus(false);
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    @Override
    public void cargarFragmentAddNotificacion() {
        if (!paused && parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(23);
        }
    }

    @Override
    public void showParentLoading(boolean load) {

    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void registerEntityOK(RESTTeamsFind.Equipo equipo) {

    }

    @Override
    public void registerEntityKO(String err) {

    }

    @Override
    public void selectedPlayer(RESTPlayerFind.TeamPlayer player) {
        if (parentPresenter != null) {
            parentPresenter.showDatosModalPlayer(player.player_id, false);
        }
    }

    /**
     * The argument order differs across the three calls: setIdsCompeticionFaseGrupo takes
     * competition, phase, group; the parent takes competition, phase, group, club; this method
     * receives club, group, phase, competition. onClickContentSelGrupo is the same handler the
     * panel's close icon triggers.
     */
    @Override
    public void teamSelected(long clubID, long groupID, long phaseID, long competitionID) {
        dataModelRepository.setIdsCompeticionFaseGrupo(competitionID, phaseID, groupID);
        notificacionFragmentView.onClickContentSelGrupo();
        dataModelRepository.selectTeamFromID(clubID);
        if (parentPresenter != null)
            parentPresenter.selectedGrupoForTeamToLoad(competitionID, phaseID, groupID, clubID);
    }

    @Override
    public void teamSelectedMoreCompetition(RESTTeamsFind.Equipo team) {
        notificacionFragmentView.mostrarModalCompeticiones(team);
    }

    @Override
    public void selectedCompetition(FavouriteEntity favourite) {
        // The favourite's competition, phase and group ids are passed to the parent so that it
        // opens that group.
        parentPresenter.selectedGrupoToLoad(favourite.getCompetitionID(), favourite.getPhaseID(), favourite.getGroupID());
    }
}
