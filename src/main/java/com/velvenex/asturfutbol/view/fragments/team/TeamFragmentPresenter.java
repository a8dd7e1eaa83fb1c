/*
 * Presenter for a team screen. It turns view events (tab selection, refresh, retry, stadium,
 * phone, player and match taps) into DataModelRepository requests, passing itself as the listener,
 * and its callbacks convert the REST entities into view entities. Each callback turns a
 * per-section loading indicator off and pushes its result to the view only while not paused.
 * Failures open a parent error dialog tagged with a section constant, and that constant comes back
 * through retryPressed or cancelPressed. Push subscription has two steps: device registration,
 * then entity registration. equipoNoti and playerNoti remember the target for that, and a success
 * updates the favourites kept in SharedPreferences, which initialized() must load first.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamClassification;
import com.velvenex.asturfutbol.model.entities.TeamPlayer;
import com.velvenex.asturfutbol.model.entities.Trajectory;
import com.velvenex.asturfutbol.model.entities.gson.RESTClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeam;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTrajectory;
import com.velvenex.asturfutbol.model.interfaces.RESTClassificationListener;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;
import com.velvenex.asturfutbol.model.interfaces.RESTStadiumListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTeamClassificationListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTeamListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTrajectoryListener;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeamFragmentPresenter implements TeamFragmentPresenterFacade, ChildPresenter,
        RESTTeamListener,RESTRegisterForPush, RESTTrajectoryListener, RESTTeamClassificationListener,
        RESTClassificationListener, LoadingErrorSweetListener, RESTStadiumListener {

    //Pantallas de Loading y Error
    public static final int TEAM=1;
    /**
     * Section codes given to showLoading and to the error dialogs, which hand them back to
     * retryPressed and cancelPressed. Tabs 1 to 4 in sectionSelected and refreshData have the same
     * numbers as TEAM to STATS, so refreshData can pass its tab number straight on as a loading
     * code.
     */
    public static final int LINEUP=2;
    public static final int CALENDAR=3;
    public static final int STATS=4;
    /**
     * Tags a failure of the group classification request, so a retry repeats only that request and
     * not the team stats.
     */
    public static final int STATS_NUMBER_OF_TEAMS=5;
    public static final int STADIUM=6;
    /**
     * REGISTER tags a failed device registration, REGISTER_ENTITY a failed subscription to a team
     * or player, and UNREGISTER_ENTITY a failed removal.
     */
    public static final int REGISTER=7;
    public static final int REGISTER_ENTITY=8;
    public static final int UNREGISTER_ENTITY=9;
    //Fragment Variables
    private boolean paused;
    /**
     * Stays null until initialized() runs, and isTeamPreferences, isPlayerPreferences and the push
     * callbacks all read it.
     */
    private SharedPreferences preferences;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    private TeamFragmentView teamFragmentView;
    /**
     * The last team response, which tabs 1 and 2 reuse instead of fetching again; refreshData does
     * not clear it, and a new response replaces it.
     */
    private RESTTeam teamModel;
    private List<TeamClassification> teamStatistics;
    private TeamPlayer player;
    /**
     * Kept so a STADIUM retry can ask for the same stadium again.
     */
    private long idStadium;

    //Notificaciones
    private Team equipoNoti=null;
    /**
     * At most one of equipoNoti and playerNoti is set at a time, because every method that sets
     * one clears the other. registerOK, the retries and the entity callbacks check playerNoti
     * first.
     */
    private RESTTeam.TeamPlayer playerNoti=null;

    /**
     * The repository is the RESTModelRepository singleton; the parent presenter arrives later
     * through setParentPresenter, so its uses are guarded.
     */
    public TeamFragmentPresenter(TeamFragmentView teamFragmentView) {
        this.paused=false;
        this.idStadium=0;
        this.teamFragmentView = teamFragmentView;
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * Every loading change goes through here, so a callback that arrives after the view is gone
     * does nothing instead of throwing.
     */
    private void changeLoadingStatus(boolean loading, int section){
        if(teamFragmentView!=null){
            teamFragmentView.showLoading(loading,section);
        }
    }



    /**
     * Registers this presenter with the parent under fragment code 12, then opens the private
     * SharedPreferences file named after the app package that holds the favourites.
     */
    @Override
    public void initialized() {
        if(parentPresenter!=null){
            this.parentPresenter.setCurFrag(12,this);
        }
        preferences =  Application.getInstance().getSharedPreferences(
                Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Clears paused so later callbacks reach the view again, and asks the parent to check the
     * "helperTeam" help preference.
     */
    @Override
    public void resumed() {
        paused=false;
        parentPresenter.isHelperPreferences("helperTeam");
    }

    /**
     * While paused, callbacks still cache data and clear loading, but they skip view setters and
     * error dialogs.
     */
    @Override
    public void paused() {
        paused=true;
    }

    //Secciones: 1 datos, 2 plantilla, 3 trayectoria, 4 clasificación
    @Override
    public void sectionSelected(int section) {

        // The tab's container is shown first; loading then covers it until the data arrives.
        if(teamFragmentView!=null) {
            teamFragmentView.showContainer(section);
        }

        // Tab 1 reuses the cached team when there is one; otherwise the fetch ends in
        // teamRetrieved, which fills both tab 1 and tab 2.
        if(section==1){
            changeLoadingStatus(true,TEAM);
            if(teamModel!=null){
                if(!paused && teamFragmentView!=null){
                    // With a cached team, the data is rebuilt only while not paused and the view
                    // exists; otherwise the TEAM loading set above stays on.
                    generateTeamDataFromTeam();
                }
            }else{
                dataModelRepository.getTeamDataForSelectedTeam(this);
            }
        }else if(section==2){
            changeLoadingStatus(true,LINEUP);
            if(teamModel!=null){
                generateTeamLineUpFromTeam();
            }else{
                dataModelRepository.getTeamDataForSelectedTeam(this);
            }
        }else if(section==3){
            changeLoadingStatus(true,CALENDAR);
            dataModelRepository.getTrajectoryForSelectedTeam(this);
        }else if(section==4){
            // Tab 4 sends two requests. Both classificationReceived and
            // teamClassificationsRetrieved turn STATS loading off, so whichever arrives first
            // hides the indicator.
            changeLoadingStatus(true,STATS);
            dataModelRepository.getStatsForSelectedTeam(this);
            dataModelRepository.getClassificationForSelectedGroup(this);
        }
    }

    /**
     * Uses the stadium's maps URL when present, otherwise a navigation URI built from name and
     * address, for example name A and address B give "google.navigation:q=A,B". A failing
     * startActivity, such as no app for the URI, becomes a toast.
     */
    @Override
    public void directionsPressed(RESTStadium.Stadium stadium) {
        if(parentPresenter!=null){
            if(stadium.getGoogle_maps()!=null){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stadium.getGoogle_maps()));
                    parentPresenter.getActivity().startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    parentPresenter.toastMessage(
                            parentPresenter.getActivity().getString(R.string.error_gmaps_next_step));
                }

            }else if(stadium.getNombre()!=null && stadium.getDireccion()!=null){
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+
                            stadium.getNombre()+","+stadium.getDireccion()));
                    parentPresenter.getActivity().startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    parentPresenter.toastMessage(
                            parentPresenter.getActivity().getString(R.string.error_gmaps_next_step));
                }

            }else{
                parentPresenter.toastMessage(
                        parentPresenter.getActivity().getString(R.string.nodatos_estadio));
            }
        }
    }

    /*
    Refresh de los datos
     */

    @Override
    public void refreshData(int section) {
        // Panel contents are reset only while not paused, but loading is set and the data is
        // fetched again in every case.
        if(!paused){
            if(teamFragmentView!=null){
                teamFragmentView.resetContentsForPanel(section);
            }
        }
        changeLoadingStatus(true,section);
        if((section==1) || (section==2)){
            // Each tab clears its own repository group code (17, 18 or 19) before asking again.
            // Tab 4 refetches only the team stats, not the group classification.
            dataModelRepository.clearDataForSelectedGroup(17);
            dataModelRepository.getTeamDataForSelectedTeam(this);
        }else if(section==3){
            dataModelRepository.clearDataForSelectedGroup(18);
            dataModelRepository.getTrajectoryForSelectedTeam(this);
        }else if(section==4){
            dataModelRepository.clearDataForSelectedGroup(19);
            dataModelRepository.getStatsForSelectedTeam(this);
        }

    }

    /**
     * The modal opens before the request so that getStadiumDataOK fills it or getStadiumDataKO
     * closes it.
     */
    @Override
    public void selectStadiumData(long idStadium) {
        this.idStadium=idStadium;
        if(dataModelRepository!=null){
            teamFragmentView.showModalEstadio();
            dataModelRepository.getDetallesEstadio(idStadium,this);
        }
    }

    /**
     * PHONE_TYPE_NONE means the device has no telephony radio. Otherwise ACTION_DIAL opens the
     * dialer with the number filled in, without placing the call.
     */
    @Override
    public void selectPhoneContact(String phone) {
        if(parentPresenter!=null){
            TelephonyManager telephonyManager = (TelephonyManager)parentPresenter.getActivity().
                    getSystemService(Context.TELEPHONY_SERVICE);

            if(telephonyManager.getPhoneType()== TelephonyManager.PHONE_TYPE_NONE){
                parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.error_no_calls_available));
            }else {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:"+phone));
                parentPresenter.getActivity().startActivity(callIntent);
            }
        }
    }

    /*
    Seleccion de Jugador
     */

    @Override
    public void selectPlayerData(TeamPlayer player) {
        // The second flag is true for any es_jugador other than 1. For example es_jugador 0 gives
        // true and 1 gives false.
        this.player=player;
        if(dataModelRepository!=null){
            parentPresenter.showDatosModalPlayer(player.getJugadorID(), player.getEs_jugador()!=1);
        }
    }

    /*
    Zona de preferencias
     */

    @Override
    public boolean isTeamPreferences(String teamID) {

        // IDs are compared as strings: team_id 42 becomes "42" and matches teamID "42". This needs
        // preferences, so initialized() must have run.
        List<RESTTeamsFind.Equipo> equipos= ConstantHelper.readEquipoPreferences(preferences);
        boolean flag=false;
        for (RESTTeamsFind.Equipo equipo:equipos){
            if ((equipo.team_id+"").equals(teamID)){
                flag=true;
                break;
            }
        }
        return flag;

    }

    @Override
    public boolean isPlayerPreferences(long id) {
        // Returns on the first saved player whose player_id equals id; an empty list gives false.
        List<RESTPlayerFind.TeamPlayer> players=ConstantHelper.readPlayerPreferences(preferences);
        for (RESTPlayerFind.TeamPlayer player:players){
            if (id==player.player_id){
                return true;
            }
        }
        return false;

    }

    /**
     * The match is selected in the repository even while paused, but the switch to fragment 5
     * happens only when not paused.
     */
    @Override
    public void matchRecordPressed(long id) {
        //Seleccion del partido
        dataModelRepository.selectMatchFromID(id);
        //Paso al modulo de resultados
        if (!paused){
            if(parentPresenter!=null){
                parentPresenter.loadNewFragmentButtonPressed(5);
            }
        }

    }

    /**
     * Same as matchRecordPressed, but it opens fragment 6.
     */
    @Override
    public void matchPreviewPressed(long id) {
        //Seleccion del partido
        dataModelRepository.selectMatchFromID(id);
        if (!paused){
            if(parentPresenter!=null){
                parentPresenter.loadNewFragmentButtonPressed(6);
            }
        }
    }


    /*
    Recuperación del equipo
     */

    /**
     * Team Retrieve
     */

    @Override
    public void teamRetrieved(RESTTeam entity) {
        // Caches the response and builds both tabs from it. A failure while building the data tab
        // is reported as a failed retrieval, while one in the lineup build is only printed.
        teamModel=entity;
        generateTeamDataFromTeam();
        generateTeamLineUpFromTeam();
    }

    /**
     * Maps the first datos entry to a Team with its squad, stores it in the repository and, while
     * not paused, sends it to the view.
     */
    private void generateTeamDataFromTeam() {
        /**
         * El procedimiento es primero generar los datos del equipo
         */
        List<TeamPlayer> players = new ArrayList<>();
        // Only the first element of datos is used. If datos is empty or null, or any field access
        // fails, the exception is logged and handled as a failed team retrieval.
        try{
            RESTTeam.Team elemento = teamModel.datos.get(0);
            for(RESTTeam.TeamPlayer jugador: elemento.plantilla){
                // Names get a space after every comma, and then double spaces are collapsed. For
                // example "PEREZ,JUAN" becomes "PEREZ, JUAN", and "PEREZ, JUAN" first becomes
                // "PEREZ,  JUAN" and then "PEREZ, JUAN" again. The three numeric fields get 0 and
                // the flag false.
                TeamPlayer player= new TeamPlayer(
                        jugador.id_jugador,
                        jugador.nombre_jugador!=null?
                        ConstantHelper.stripHtml(jugador.nombre_jugador).replaceAll(",", ", ").replaceAll("  ", " "):"",
                        jugador.url_foto,
                        jugador.clase!=null?
                        ConstantHelper.stripHtml(jugador.clase):"",
                        0,
                        0,
                        0,
                        false,
                        jugador.es_jugador
                );
                players.add(player);
            }
            // Text fields pass through stripHtml; telefono, colours, ids, URLs and coordinates are
            // copied unchanged.
            Team equipo= new Team(
                    elemento.camiseta_rgb,
                    elemento.pantalon_rgb,
                    ConstantHelper.stripHtml(elemento.direccion),
                    ConstantHelper.stripHtml(elemento.estadio),
                    elemento.id_equipo,
                    ConstantHelper.stripHtml(elemento.localidad),
                    ConstantHelper.stripHtml(elemento.nombre_equipo),

                    ConstantHelper.stripHtml(elemento.provincia),
                    elemento.telefono,
                    elemento.url_escudo,
                    players,
                    elemento.latitud,
                    elemento.longitud,
                    elemento.id_estadio,
                    elemento.url_imagen_estadio,
                    elemento.medias_rgb,
                    elemento.competicion,
                    elemento.fase,
                    elemento.grupo,
                    elemento.diaDeseado,
                    elemento.horaDeseada
            );
            // One response feeds both tabs, so both loading flags are turned off together.
            changeLoadingStatus(false,TEAM);
            changeLoadingStatus(false,LINEUP);
            // The repository receives the team even while paused; only the view update depends on
            // pause.
            dataModelRepository.setTeam(equipo);
            if(!paused && teamFragmentView!=null){
                teamFragmentView.setTeamData(equipo);
            }
        }catch (Exception e){
            e.printStackTrace();
            teamRetrieveFailed(e.getMessage());
        }
    }

    /**
     * Rebuilds the same player list as generateTeamDataFromTeam for the lineup tab. An exception
     * is only printed, so loading stays on if it happens before the flags are cleared.
     */
    private void generateTeamLineUpFromTeam() {
        List<TeamPlayer> players = new ArrayList<>();
        try{
            for(RESTTeam.TeamPlayer jugador: teamModel.datos.get(0).plantilla){
                TeamPlayer pl= new TeamPlayer(
                        jugador.id_jugador,
                        jugador.nombre_jugador!=null?
                        ConstantHelper.stripHtml(jugador.nombre_jugador).replaceAll(",", ", ").replaceAll("  ", " "):"",
                        jugador.url_foto,
                        jugador.clase!=null?
                        ConstantHelper.stripHtml(jugador.clase):"",
                        0,
                        0,
                        0,
                        false,
                        jugador.es_jugador
                );
                players.add(pl);

            }

            changeLoadingStatus(false,TEAM);
            changeLoadingStatus(false,LINEUP);
            if(!paused && teamFragmentView!=null){
                teamFragmentView.setTeamLineUp(players);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tagged TEAM, so a retry fetches the team again and refills both tabs.
     */
    @Override
    public void teamRetrieveFailed(String message) {
        changeLoadingStatus(false,TEAM);
        changeLoadingStatus(false,LINEUP);
        if(!paused){
            if(parentPresenter!=null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit,
                        R.string.connectivity_error_descr_team_data,
                        TEAM);
            }
        }
    }

    /*
       TRAJECTORY RETRIEVE
    */

    @Override
    public void trajectoriesRetrieved(RESTTrajectory entity) {
        // The Html.fromHtml overload with flags exists from API 24 (N); older devices use the
        // one-argument form. Null entries are skipped, and null names become "".
        List<Trajectory> list = new ArrayList<>();
        boolean newAPI=(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)?true:false;

        for(RESTTrajectory.Trajectory elemento: entity.datos){

            if(elemento!=null){
                Trajectory b = new Trajectory(
                        0,
                        elemento.id_local,
                        elemento.id_visitante,
                        elemento.nombre_local!=null?
                                (newAPI?android.text.Html.fromHtml(elemento.nombre_local,android.text.Html.FROM_HTML_MODE_LEGACY):
                                android.text.Html.fromHtml(elemento.nombre_local)).toString():"",
                        elemento.nombre_visitante!=null?
                        (newAPI?android.text.Html.fromHtml(elemento.nombre_visitante,android.text.Html.FROM_HTML_MODE_LEGACY):
                        android.text.Html.fromHtml(elemento.nombre_visitante)).toString():"",
                        elemento.nombre_competicion!=null?
                        (newAPI?android.text.Html.fromHtml(elemento.nombre_competicion,android.text.Html.FROM_HTML_MODE_LEGACY):
                        android.text.Html.fromHtml(elemento.nombre_competicion)).toString():"",
                        elemento.getFecha(),
                        elemento.resultado_local,
                        elemento.resultado_visitante,
                        elemento.escudo_local,
                        elemento.escudo_visitante,
                        elemento.id_partido
                );
                list.add(b);
            }
        }

        // The list is cached by team id only when a team response with data is already held.
        if(teamModel!=null && teamModel.datos!=null && teamModel.datos.size()>0){
            ConstantHelper.addTrayectoria(teamModel.datos.get(0).id_equipo, list);
        }

        changeLoadingStatus(false,CALENDAR);
        if(!paused){
            if(teamFragmentView!=null){
                teamFragmentView.setTrajectoryForTeam(list);
            }
        }

    }

    /**
     * Tagged CALENDAR, so a retry asks for the trajectory again.
     */
    @Override
    public void trajectoriesRetrieveFailed(String message) {
        changeLoadingStatus(false,CALENDAR);
        if(!paused){
            if(parentPresenter!=null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit,
                        R.string.connectivity_error_descr_classification,
                        CALENDAR);
            }
        }
    }

    /*
    Team Classification retrieve
     */

    @Override
    public void teamClassificationsRetrieved(RESTTeamClassification entity) {
        // Draws are derived as played minus lost minus won; for example 10 played, 3 lost and 5
        // won give 2 drawn.
        teamStatistics= new ArrayList<TeamClassification>();
        for(RESTTeamClassification.TeamClassification elemento:entity.datos){
            TeamClassification par= new TeamClassification(
                    0,
                    0,
                    elemento.jornada,
                    elemento.ganados,
                    (elemento.jugados-elemento.perdidos-elemento.ganados),//empatados
                    elemento.perdidos,
                    elemento.goles_a_favor,
                    elemento.goles_en_contra,
                    elemento.puntos,
                    elemento.posicion
            );

            teamStatistics.add(par);
        }

        // The list is stored in the repository before the view update, so it is kept even while
        // paused.
        dataModelRepository.setEstadisticasTeam(teamStatistics);

        changeLoadingStatus(false,STATS);
        if(!paused){
            if(teamFragmentView!=null){
                teamFragmentView.setTeamClassification(teamStatistics);
            }
        }

    }

    @Override
    public void teamClassificationsRetrieveFailed(String message) {
        changeLoadingStatus(false,STATS);
        if(!paused){
            if(parentPresenter!=null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit,
                        R.string.connectivity_error_descr_classification,
                        STATS);
            }
        }
    }

    /*
   Classification retrieve
    */

    @Override
    public void classificationReceived(RESTClassification entity) {
        // The response body is not read; it only turns STATS loading off.
        changeLoadingStatus(false,STATS);
    }

    /**
     * Tagged STATS_NUMBER_OF_TEAMS, so a retry repeats only the group classification request.
     */
    @Override
    public void classificationReceiveFailed(String message) {
        changeLoadingStatus(false,STATS);
        if(!paused){
            if(parentPresenter!=null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit,
                        R.string.connectivity_error_descr_classification,
                        STATS_NUMBER_OF_TEAMS);
            }
        }
    }

    /**
     * noDataForClassification and the help, parent loading and recheck callbacks below are empty,
     * so those events do nothing here.
     */
    @Override
    public void noDataForClassification() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void showParentLoading(boolean show) {

    }

    @Override
    public void reCheckContents() {

    }


    /*
    Estadios y sus retrieve
     */

    @Override
    public void getStadiumDataOK(RESTStadium.Stadium stadium) {
        // Fills the modal that selectStadiumData opened.
        teamFragmentView.showDatosModalEstadio(
                stadium
        );
    }

    @Override
    public void getStadiumDataKO(String errorMessage) {
        // The modal is closed before the error, and a retry reuses the stored idStadium.
        teamFragmentView.closeModalEstadio();
        if(!paused){

            if(parentPresenter!=null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit,
                        R.string.connectivity_error_descr_classification,
                        STADIUM);
            }

        }
    }

    /**
     * Gestión de la ayuda
     */
    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void helpPressed() {

    }

    /*
    Errores
     */

    @Override
    public void retryPressed(int section) {
        // Turns loading on for the code the dialog returned and repeats the request that failed.
        changeLoadingStatus(true,section);
        if(section==TEAM || section==LINEUP){
            dataModelRepository.getTeamDataForSelectedTeam(this);
        }else if(section==CALENDAR){
            dataModelRepository.getTrajectoryForSelectedTeam(this);
        }else if(section==STATS){
            dataModelRepository.getStatsForSelectedTeam(this);
        }else if(section==STATS_NUMBER_OF_TEAMS){
            dataModelRepository.getClassificationForSelectedGroup(this);
        }else if(section==STADIUM){
            dataModelRepository.getDetallesEstadio(idStadium,this);
        }else if(section==REGISTER){
            // A fresh token is read on each retry instead of reusing an earlier one.
            String token= FirebaseInstanceId.getInstance().getToken();
            dataModelRepository.registerForPush("NOT_DEFINED",
                    token,
                    "ANDROID",
                    this
            );
        }else if(section==REGISTER_ENTITY){
            // Entity retries use whichever target is remembered, with type 1 for a team and 3 for
            // a player, as in the register methods.
            if(equipoNoti!=null){
                dataModelRepository.registerEntityForPush(""+equipoNoti.getEquipoID(), 1,
                        this);
            }else if(playerNoti!=null){
                dataModelRepository.registerEntityForPush(""+playerNoti.id_jugador, 3,
                        this);
            }
        }else if(section==UNREGISTER_ENTITY){
            if(equipoNoti!=null){
                dataModelRepository.unregisterEntityForPush(""+equipoNoti.getEquipoID(), 1,
                        this);
            }else if(playerNoti!=null){
                dataModelRepository.unregisterEntityForPush(""+playerNoti.id_jugador, 3,
                        this);
            }
        }

    }


    @Override
    public void cancelPressed(int section) {
        // Turns the section's loading off and makes the parent load fragment 0.
        changeLoadingStatus(false,section);
        if(parentPresenter!=null){
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    /*
    Notificaciones
    */

    @Override
    public boolean isNotification() {
        return dataModelRepository.isNotification();
    }

    /**
     * First step of a team subscription: the team is remembered and the player cleared so that
     * registerOK subscribes the team once the device is registered.
     */
    @Override
    public void registerForPushWihtTeam(Team team) {
        equipoNoti=team;
        playerNoti=null;
        teamFragmentView.showLoading(true);
        String token= FirebaseInstanceId.getInstance().getToken();
        dataModelRepository.registerForPush("NOT_DEFINED",
                token,
                "ANDROID",
                this
        );
    }

    /**
     * Same as the team variant, but it remembers the player so that registerOK subscribes the
     * player.
     */
    @Override
    public void registerForPushWihtPlayer(RESTTeam.TeamPlayer player) {
        equipoNoti=null;
        playerNoti=player;
        teamFragmentView.showLoading(true);
        String token= FirebaseInstanceId.getInstance().getToken();
        dataModelRepository.registerForPush("NOT_DEFINED",
                token,
                "ANDROID",
                this
        );
    }

    /**
     * The entidad argument is not used; the target comes from playerNoti, or else equipoNoti.
     */
    @Override
    public void registerOK(String entidad) {
        teamFragmentView.showLoading(true);
        if(playerNoti!=null){
            registerForPushPlayer(playerNoti);
        }else if(equipoNoti!=null){
            registerForPushEquipo(equipoNoti);
        }
    }

    /**
     * Tagged REGISTER, so a retry repeats the device registration with a new token.
     */
    @Override
    public void registerKO(String error) {
        teamFragmentView.showLoading(false);
        if(!paused){
            if(parentPresenter!=null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit,
                        R.string.connectivity_error_descr_noti,
                        REGISTER);
            }
        }
    }

    /**
     * Does not show loading itself; when called from registerOK, loading is already on.
     */
    @Override
    public void registerForPushEquipo(Team team) {
        playerNoti=null;
        equipoNoti=team;
        dataModelRepository.registerEntityForPush(""+team.getEquipoID(), 1,
                this);
    }

    /**
     * Sends the player's id with type 3 after making it the only remembered target.
     */
    @Override
    public void registerForPushPlayer(RESTTeam.TeamPlayer player) {
        teamFragmentView.showLoading(true);
        playerNoti=player;
        equipoNoti=null;
        dataModelRepository.registerEntityForPush(""+player.id_jugador, 3,
                this);
    }

    /**
     * Removal mirrors registration: team id with type 1, target remembered for the callbacks and
     * retry.
     */
    @Override
    public void unRegisterForPushEquipo(Team team) {
        teamFragmentView.showLoading(true);
        playerNoti=null;
        equipoNoti=team;
        dataModelRepository.unregisterEntityForPush(""+team.getEquipoID(), 1,
                this);
    }

    /**
     * Sends the player's id with type 3 for removal.
     */
    @Override
    public void unRegisterForPushPlayer(RESTTeam.TeamPlayer player) {
        teamFragmentView.showLoading(true);
        playerNoti=player;
        equipoNoti=null;
        dataModelRepository.unregisterEntityForPush(""+player.id_jugador, 3,
                this);
    }

    /**
     * A player favourite is built from playerNoti, while a team favourite stores the Equipo
     * returned by the server. isTeamFavorite(true) runs in every case.
     */
    @Override
    public void registerEntityOK(RESTTeamsFind.Equipo equipo) {
        teamFragmentView.showLoading(false);
        teamFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_entity));
        if(playerNoti!=null){
            ConstantHelper.addPlayerToPreferences(
                    new RESTPlayerFind.TeamPlayer(
                            playerNoti.id_jugador,
                            playerNoti.nombre_jugador,
                            playerNoti.url_foto
                    ),
                    preferences
            );
        }else{
            if(equipoNoti!=null){
                ConstantHelper.addEquipoToPreferences(
                        equipo,
                        preferences
                );
            }
        }
        teamFragmentView.isTeamFavorite(true);
    }

    /**
     * Tagged REGISTER_ENTITY, so a retry resubscribes the remembered team or player without
     * registering the device again.
     */
    @Override
    public void registerEntityKO(String error) {
        teamFragmentView.showLoading(false);
        if(!paused){
            if(parentPresenter!=null) {
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit,
                        R.string.connectivity_error_descr_noti,
                        REGISTER_ENTITY);
            }
        }
    }

    /*
    UNREGISTER FOR NOTIFICATIONS
     */

    @Override
    public void unregisterOK(boolean value) {

    }

    @Override
    public void unregisterKO(String error) {

    }

    /**
     * Mirrors registerEntityOK: it removes the remembered player, or else a team Equipo built from
     * its id only, and then clears the favourite mark.
     */
    @Override
    public void unregisterEntityOK(boolean value) {
        teamFragmentView.showLoading(false);
        teamFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_entity));
        if(playerNoti!=null){
            ConstantHelper.removePlayerToPreferences(
                    new RESTPlayerFind.TeamPlayer(
                            playerNoti.id_jugador,
                            playerNoti.nombre_jugador,
                            playerNoti.url_foto
                    ),
                    preferences
            );
        }else{
            if(equipoNoti!=null){
                ConstantHelper.removeEquipoToPreferences(
                        new RESTTeamsFind.Equipo(
                                equipoNoti.getEquipoID()
                        ),
                        preferences
                );
            }
        }
        teamFragmentView.isTeamFavorite(false);
    }

    /**
     * Loading is turned off before the error code is checked, so the "12" path through
     * unregisterEntityOK starts with it already off.
     */
    @Override
    public void unregisterEntityKO(String error) {
        teamFragmentView.showLoading(false);
        //El código "12" se trata como baja ya realizada
        if(error.equals("12")){
            unregisterEntityOK(true);
        }else{
            // Any other code opens an error tagged UNREGISTER_ENTITY, so a retry repeats the
            // removal for the same target.
            if(!paused){
                if(parentPresenter!=null) {
                    parentPresenter.showErrorWithTitleAndSubtitle(this,
                            R.string.connectivity_error_tit,
                            R.string.connectivity_error_descr_noti,
                            UNREGISTER_ENTITY);
                }
            }
        }
    }
}
