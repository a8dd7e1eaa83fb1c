/*
 * Drives the statistics screen's four segments (scorers, admonitions, resolutions and
 * goalkeepers), identified by the SCOR, ADMO, RES and POR codes from the facade. The view reports
 * lifecycle and user actions through the facade methods, and the presenter asks the repository for
 * data, passing itself as the listener. The repository answers through the scorer, admonition and
 * Zamora callbacks, which turn REST entities into model lists for the view. Each segment has a
 * loading flag and an error code: a failure that arrives while the screen is paused or detached is
 * stored, and resumed() later replays it as an error dialog through the parent presenter.
 */
package com.velvenex.asturfutbol.view.fragments.stats;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Amonestacion;
import com.velvenex.asturfutbol.model.entities.Scorer;
import com.velvenex.asturfutbol.model.entities.Zamora;
import com.velvenex.asturfutbol.model.entities.gson.RESTAmonestacion;
import com.velvenex.asturfutbol.model.entities.gson.RESTSancionados;
import com.velvenex.asturfutbol.model.entities.gson.RESTScorer;
import com.velvenex.asturfutbol.model.entities.gson.RESTZamora;
import com.velvenex.asturfutbol.model.interfaces.RESTAmonestacionListener;
import com.velvenex.asturfutbol.model.interfaces.RESTScorersListener;
import com.velvenex.asturfutbol.model.interfaces.RESTZamoraListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatsFragmentPresenter implements StatsFragmentPresenterFacade, ChildPresenter, RESTScorersListener, LoadingErrorSweetListener,
        RESTAmonestacionListener, RESTZamoraListener {

    /**
     * Target for lists, loading indicators and adapter resets; every callback checks it for null
     * before use.
     */
    private StatsFragmentView statsFragmentView;
    /**
     * Source of all data; each fetch is asynchronous and answers through one of the listener
     * methods below.
     */
    private DataModelRepository dataModelRepository;
    /**
     * Set after construction by setParentPresenter; it shows error dialogs, navigates and tracks
     * the current fragment, so most uses are guarded against null.
     */
    private ParentPresenter parentPresenter;

    /**
     * While true, callbacks skip view updates, and failures are stored as error codes instead of
     * being shown.
     */
    public boolean paused = false;
    //Control de carga
    public boolean loadingScorersRequest = false;
    /**
     * Each loading flag is raised when a request for its segment starts and lowered when data
     * arrives; a failure is only stored while the flag is up.
     */
    public boolean loadingResolucionRequest = false;
    public boolean loadingAmonestacionRequest = false;
    public boolean loadingPorterosRequest = false;


    //Control de errores
    private int scorersLoadingError = 0;
    /**
     * Each error field is 0 when nothing is pending, otherwise the section code of a failure that
     * could not be shown (1 scorers, 2 admonitions, 5 goalkeepers), matching SCOR, ADMO and POR.
     */
    private int resolucionLoadingError = 0;
    private int amonestacionLoadingError = 0;
    private int porterosLoadingError = 0;

    private List<RESTSancionados.Resolucion> mapSancionados = new ArrayList<>();



    //------------------------------------------------------------------------------------------------
    //Constructor
    //------------------------------------------------------------------------------------------------
    public StatsFragmentPresenter(StatsFragmentView statsFragmentView) {

        this.statsFragmentView = statsFragmentView;
        // The repository comes from RESTModelRepository.getInstance(), so the selected group and
        // team read here are whatever that instance currently holds.
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    /**
     * Must run before initialized(); otherwise that registration with the parent is skipped.
     */
    public void setParentPresenter(ParentPresenter parentPresenter){
        this.parentPresenter = parentPresenter;

    }

    //------------------------------------------------------------------------------------------------
    //ChildPresenter callbacks
    //------------------------------------------------------------------------------------------------
    @Override
    public void reCheckContents() {

    }

    /**
     * The ChildPresenter hooks from here down to showParentLoading are left empty for this screen.
     */
    @Override
    public void hideLowBarAnimationFinished() {
    }

    @Override
    public void showParentLoading(boolean show) {

    }


    //------------------------------------------------------------------------------------------------
    //Utils
    //------------------------------------------------------------------------------------------------
    private void changeLoadingStatus(int segment, boolean activate){
        // When paused or detached the indicator change is dropped rather than queued, so a refresh
        // or resume must set it again.
        if(!paused && statsFragmentView != null){
            statsFragmentView.showLoading(segment, activate);
        }
    }


    //------------------------------------------------------------------------------------------------
    //StatsFragmentPresenterFacade callbacks
    //------------------------------------------------------------------------------------------------
    @Override
    public void initialized() {

        if(parentPresenter != null){
            // Registers this presenter with the parent as the current child under index 4.
            parentPresenter.setCurFrag(4, this);
        }

    }

    @Override
    public void resumed() {
        // Cleared first so that the loading-status calls and the fetch below can reach the view.
        paused = false;

        parentPresenter.isHelperPreferences("helperStats");

        loadingScorersRequest = true;
        loadingResolucionRequest = true;
        loadingAmonestacionRequest = true;
        loadingPorterosRequest = true;

        // Hides the indicator of all four segments before any request is made.
        changeLoadingStatus(SCOR, false);
        changeLoadingStatus(RES, false);
        changeLoadingStatus(ADMO, false);
        changeLoadingStatus(POR, false);

        // The group name is only pushed when both the view and the parent presenter exist.
        if(statsFragmentView != null){
            if(parentPresenter != null){
                statsFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
            }
        }

        // Replays stored failures. Example: a scorers fetch that failed while paused left
        // scorersLoadingError at 1, so a dialog with connectivity_error_scorers and section 1
        // appears, and its retry maps back to SCOR.
        if(loadingScorersRequest){
            if(scorersLoadingError > 0){
                if(parentPresenter != null){
                    parentPresenter.showErrorWithTitleAndSubtitle(this,R.string.connectivity_error_tit, R.string.connectivity_error_scorers, scorersLoadingError);
                }
            }

        }

        if (loadingResolucionRequest){
            if(resolucionLoadingError > 0){
                if(parentPresenter != null){
                    parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_admonitions, resolucionLoadingError);
                }
            }
        }

        if(loadingAmonestacionRequest){
            if(amonestacionLoadingError > 0){
                if(parentPresenter != null){
                    parentPresenter.showErrorWithTitleAndSubtitle(this,R.string.connectivity_error_tit, R.string.connectivity_error_admonitions, amonestacionLoadingError);
                }
            }
        }

        if(loadingPorterosRequest) {
            if(porterosLoadingError > 0){
                if(parentPresenter != null){
                    parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_porteros, porterosLoadingError);
                }
            }
        }


        // Only scorers are fetched on resume; the other segments fetch when their segment button
        // is pressed.
        dataModelRepository.getScorersForSelectedGroup(this);
    }

    @Override
    public void paused() {
        // From now on failures are stored rather than shown, until resumed() clears the flag.
        paused = true;
    }

    @Override
    public void segmentBtnPressed(int buttonSelected) {
        // Any segment switch closes the MiSquad panel first; RES starts no request here.
        statsFragmentView.showMiSquad(false);
        if(buttonSelected == SCOR){
            dataModelRepository.getScorersForSelectedGroup(this);
        }else if (buttonSelected == ADMO){
            dataModelRepository.getAmonestacionForGroup(this);
        }else if (buttonSelected == RES){

        }else if (buttonSelected == POR){
            dataModelRepository.getZamoraForSelectedGroup(this);
        }
    }



    @Override
    public void miSquadOptionPressed() {
        statsFragmentView.showMiSquad(true);
    }



    @Override
    public void admonitionSelected(int i) {
        if (parentPresenter != null) {
            parentPresenter.admonitionSelected(i);
        }
    }


    @Override
    public void teamSelected(long idTeam) {
        // The team must be selected in the repository before the parent loads fragment 12, so that
        // fragment can read that selection.
        dataModelRepository.selectTeamFromID(idTeam);
        if(parentPresenter != null){
            parentPresenter.loadNewFragmentButtonPressed(12);
        }
    }

    @Override
    public void refreshContentsForListView(int selectedSegmentOption) {
        //Vaciamos
        if (selectedSegmentOption == SCOR) {
            // Every branch runs the same order: clear cached data, zero the error, raise the
            // loading flag, show the indicator, empty the adapter, then fetch. The new result
            // therefore lands in an empty list.
            dataModelRepository.clearDataForSelectedGroup(4);
            scorersLoadingError = 0;
            loadingScorersRequest = true;
            changeLoadingStatus(SCOR, true);

            if(!paused && statsFragmentView != null){
                statsFragmentView.resetAdapter(SCOR);
            }

            dataModelRepository.getScorersForSelectedGroup(this);
        } else if (selectedSegmentOption == ADMO) {
            //Borramos y ponemos loading
            dataModelRepository.removeAmonestacion();
            amonestacionLoadingError = 0;
            loadingAmonestacionRequest = true;
            changeLoadingStatus(ADMO, true);

            if(!paused && statsFragmentView != null){
                statsFragmentView.resetAdapter(ADMO);
            }
            dataModelRepository.getAmonestacionForGroup(this);
        } else if (selectedSegmentOption == RES) {
            dataModelRepository.removeSancionados();
            resolucionLoadingError = 0;
            loadingResolucionRequest = true;
            changeLoadingStatus(RES, true);

            if (!paused && statsFragmentView != null) {
                statsFragmentView.resetAdapter(RES);
            }
        }else if (selectedSegmentOption == POR) {
            dataModelRepository.clearDataForSelectedGroup(4);
            porterosLoadingError = 0;
            loadingPorterosRequest = true;
            changeLoadingStatus(POR, true);
            if(!paused && statsFragmentView != null){
                statsFragmentView.resetAdapter(POR);
            }

            dataModelRepository.getZamoraForSelectedGroup(this);

        }
    }

    @Override
    public boolean isPublic() {
        // Delegates to the repository.
        return dataModelRepository.isPublic();
    }

    @Override
    public void openInfoPorteros() {
        parentPresenter.openInfoPorteros();
    }

    //------------------------------------------------------------------------------------------------
    //RESTScorersListener callbacks
    //------------------------------------------------------------------------------------------------
    @Override
    public void scorersRetrieved(RESTScorer scorers_) {

        // On success the flag and the error code are reset even when the screen is paused. The
        // data is then dropped, but resumed() fetches scorers again.
        if(loadingScorersRequest)
            loadingScorersRequest = false;

        scorersLoadingError = 0;

        changeLoadingStatus(SCOR, false);

        if (!paused && statsFragmentView != null) {
            List<Scorer> tmp = new ArrayList<>();

            // Each REST item is converted with getScorer and kept in the order the server sent it.
            for (RESTScorer.Scorer scorer : scorers_.datos) {

                tmp.add(scorer.getScorer());
            }
            statsFragmentView.setItemsForScorersListView(tmp);

        }
    }

    @Override
    public void scorersRetrieveFailed(String error) {

        // A failure is shown at once when the screen is visible and the parent exists, and the
        // method returns. Otherwise code 1 is stored, but only if a request was in flight.
        if(!paused && statsFragmentView != null) {
            if(parentPresenter != null){
                parentPresenter.showErrorWithTitleAndSubtitle(this,R.string.connectivity_error_tit, R.string.connectivity_error_scorers, 1);
                return;
            }
        }
        if(loadingScorersRequest){
            scorersLoadingError = 1;
        }
    }

    //------------------------------------------------------------------------------------------------
    //RESTAmonestacionListener callbacks
    //------------------------------------------------------------------------------------------------
    @Override
    public void amonestacionRecived(RESTAmonestacion amonestacion_) {
        if(loadingAmonestacionRequest)
            loadingAmonestacionRequest = false;

        amonestacionLoadingError = 0;

        changeLoadingStatus(ADMO,false);

        if (!paused && statsFragmentView != null) {
            List<Amonestacion> tmp = new ArrayList<>();

            for (RESTAmonestacion.Amonestacion amonestacion: amonestacion_.datos){

                tmp.add(amonestacion.getAmonestacion());
            }

            // Sorts by total admonitions, highest first, because o2 is compared before o1. Totals
            // 3, 7, 5 become 7, 5, 3. Collections.sort is stable, so equal totals keep the
            // server's order.
            Collections.sort(tmp, new Comparator<Amonestacion>() {
                @Override
                public int compare(Amonestacion o1, Amonestacion o2) {
                    return Integer.compare(o2.getTotalAmonestaciones(),o1.getTotalAmonestaciones());
                }
            });

            statsFragmentView.setItemsForAdmonitionsListView(tmp);
        }


    }

    @Override
    public void amonestacionRetrieveFailed(String retrieveFailed) {
        if(!paused && statsFragmentView != null) {
            if(parentPresenter != null){
                // Section 2 equals ADMO, so retryPressed refetches admonitions.
                parentPresenter.showErrorWithTitleAndSubtitle(this,R.string.connectivity_error_tit, R.string.connectivity_error_admonitions, 2);
                return;
            }
        }
        // Stored only while an admonition request is marked as loading; resumed() shows it later.
        if(loadingAmonestacionRequest){
            amonestacionLoadingError = 2;
        }
    }


    //------------------------------------------------------------------------------------------------
    //RESTZamoraListener callbacks
    //------------------------------------------------------------------------------------------------
    @Override
    public void zamoraRetrieved(RESTZamora zamora) {
        if(loadingPorterosRequest){
            loadingPorterosRequest = false;
        }
        porterosLoadingError = 0;

        changeLoadingStatus(POR, false);

        if(!paused && statsFragmentView != null){
            List<Zamora> tmp = new ArrayList<>();

            // A null response or null datos still gives the view an empty list, so the list is
            // cleared rather than left stale.
            if (zamora != null && zamora.datos != null) {
                for (RESTZamora.Zamora zam: zamora.datos){

                    tmp.add(zam.getZamora());
                }
            }

            statsFragmentView.setItemsForPorterosListView(tmp);
        }
    }

    @Override
    public void zamoraRetrieveFailed(String zamoraRetrieveFailed) {
        // A visible screen with a parent gets immediate feedback: failure text "19" calls
        // showNotZamora, and any other text opens the error dialog with section 5 (POR).
        if(!paused && statsFragmentView != null && parentPresenter != null){

            if(zamoraRetrieveFailed.equals("19")){
                statsFragmentView.showNotZamora();
            }else{
                parentPresenter.showErrorWithTitleAndSubtitle(this,
                        R.string.connectivity_error_tit, R.string.connectivity_error_porteros, 5);
            }

        }else if(loadingPorterosRequest){
            porterosLoadingError = 5;
        }
    }

    @Override
    public String getUrlEquipo(long teamId) {
        // Delegates to the repository.
        return dataModelRepository.getUrlTeam(teamId);
    }

    @Override
    public void selectPlayerData(long playerId) {
        if(parentPresenter != null){
            parentPresenter.showDatosModalPlayer(playerId, false);
        }
    }

//------------------------------------------------------------------------------------------------
//LoadingErrorSweetListener callbacks
//------------------------------------------------------------------------------------------------
    @Override
    public void retryPressed(int section) {

        // The section arrives from the error dialog and equals the code passed to
        // showErrorWithTitleAndSubtitle, so 1, 2 and 5 line up with SCOR, ADMO and POR. A retry
        // resets state and fetches again; RES refetches nothing.
        if(section == SCOR){
            loadingScorersRequest = true;
            scorersLoadingError = 0;
            changeLoadingStatus(SCOR, true);
            dataModelRepository.getScorersForSelectedGroup(this);
        }else if(section == ADMO){
            amonestacionLoadingError = 0;
            loadingAmonestacionRequest = true;
            changeLoadingStatus(ADMO, true);
            dataModelRepository.getAmonestacionForGroup(this);
        }else if(section ==RES){

        }else if(section == POR){
            porterosLoadingError = 0;
            loadingPorterosRequest = true;
            changeLoadingStatus(POR,true);
            dataModelRepository.getZamoraForSelectedGroup(this);
        }
    }

    @Override
    public void cancelPressed(int section) {
        // A cancel clears the error but leaves the loading flag up, so a later failure while
        // paused is stored again. Each branch ends by sending the parent to fragment 0.
        if(section == SCOR){
            scorersLoadingError = 0;
            loadingScorersRequest = true;
            changeLoadingStatus(SCOR, true);

        }else if(section == RES){
            resolucionLoadingError = 0;
            loadingResolucionRequest =true;
            changeLoadingStatus(RES, true);
        }else if(section == ADMO){
            amonestacionLoadingError = 0;
            loadingAmonestacionRequest = true;
            changeLoadingStatus(ADMO,true);
        }else if(section == POR){
            porterosLoadingError = 0;
            loadingPorterosRequest = true;
            changeLoadingStatus(POR,true);

        }

        if(parentPresenter != null){
            parentPresenter.loadNewFragmentButtonPressed(0);
        }

    }

    /**
     * Help callbacks from the error listener are left empty.
     */
    @Override
    public void helpPressed() {
        
    }

    @Override
    public void closeHelpPressed() {

    }


}
