/*
 * Drives a match-record screen with two tabs, a team line-up and a list of match incidents, by
 * requesting data from the repository and pushing rows into the view. Loading is chained:
 * resumed() requests the line-up, and startUpReceived() then requests the incidents, whose answer
 * arrives in incidentsReceived(). A separate report flow runs onClickActa(), then
 * previewReceived() and finally onClickVerActa(), which builds HTML from the stored line-up,
 * record and preview. The paused flag stops view updates while callbacks still store their data.
 * Error dialogs carry a request code that retryPressed() and cancelPressed() use to know which
 * request failed.
 */
package com.velvenex.asturfutbol.view.fragments.matchrecord;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.model.entities.MatchRecordIncident;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.model.entities.gson.RESTLineUp;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchRecord;
import com.velvenex.asturfutbol.model.interfaces.RESTLineUpListener;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchPreviewListener;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchRecordListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.List;

public class MatchRecordFragmentPresenter implements
                                          MatchRecordFragmentPresenterFacade,
                                          ChildPresenter,
                                          LoadingErrorSweetListener,
                                          RESTLineUpListener,
                                          RESTMatchRecordListener,
                                          RESTMatchPreviewListener {


  //----- Constants -----
  private static final int LINEUP = 1;
  /**
   * LINEUP, INCIDENTS and PREVIEW are request codes given to showErrorWithTitleAndSubtitle and
   * handed back to retryPressed/cancelPressed; RECORD and LINE are only stored in typePlayer to
   * note which kind of row was last selected.
   */
  private static final int INCIDENTS = 2;
  private static final int RECORD = 3;
  private static final int LINE = 4;
  private static final int PREVIEW = 5;

  //----- Attributes -----
  public boolean paused;
  /**
   * Set true just before a line-up or incidents request is sent and set false when its answer
   * arrives; a failed request leaves it true.
   */
  public boolean loadingLineUpRequest;
  public boolean loadingMatchRecordRequest;
  /**
   * Starts true, so the first resume treats the line-up tab as the selected one.
   */
  public boolean showingLineUp;
  private ResultsMatch matchResultEntity;
  private MatchRecordIncident playerRecord;
  private RESTModelRepository dataModelRepository;
  private MatchRecordFragmentView matchRecordFragmentView;
  /**
   * The last line-up and match record received are kept even while paused, because onClickActa and
   * onClickVerActa build the report from them.
   */
  private RESTLineUp lineUp;
  private RESTMatchRecord matchRecord;
  private ParentPresenter parentPresenter;
  private LineUpRow playerLine;
  /**
   * Stays 0 until a player row is selected.
   */
  private int typePlayer = 0;
  private RESTMatchPreview.Preview preview;


  //----- Constructor -----
  public MatchRecordFragmentPresenter(MatchRecordFragmentView matchRecordFragmentView) {

    this.matchRecordFragmentView = matchRecordFragmentView;
    // The repository comes from its static getInstance rather than the constructor argument; every
    // request below passes this presenter as the listener that receives the answer.
    this.dataModelRepository = RESTModelRepository.getInstance
        ();

    paused = false;
    showingLineUp = true;
  }


  //----- Life Cycle -----
  public void setParentPresenter(ParentPresenter parentPresenter) {
    this.parentPresenter = parentPresenter;
  }

  @Override
  public void initialized() {
    // Must run before resumed(), which hands this match result to the view.
    this.matchResultEntity = dataModelRepository.getMatchResultForSelectedMatchRecord();

    if (parentPresenter != null) {
      parentPresenter.setCurFrag(5, this);
    }
  }

  @Override
  public void resumed() {
    this.paused = false;

    // Both requests count as pending on each resume, so the loading indicator is shown for both
    // panels (first argument true is the line-up panel, false the incidents panel).
    this.loadingLineUpRequest = true;
    this.loadingMatchRecordRequest = true;

    changeLoadingStatus(true, true);
    changeLoadingStatus(false, this.loadingMatchRecordRequest);
    if (matchRecordFragmentView != null && parentPresenter != null) {
      matchRecordFragmentView.setInitialInfoFromMatchResult(
          parentPresenter.getParentSpringSystem(), this.matchResultEntity);
      // The panel is toggled right away only if the incidents tab is selected or a line-up is
      // already cached; on a first visit to the line-up tab, the line-up answer fills the list
      // instead.
      if (showingLineUp == false || dataModelRepository.alreadyHasMatchLineUp()) {
        this.matchRecordFragmentView
            .showLineUpPanel(showingLineUp, false);
      }
    }

    // Only the line-up is requested here; the incidents follow from startUpReceived.
    dataModelRepository.getLineUpForSelectedMatch(this);
  }

  @Override
  public void paused() {
    this.paused = true;
  }


  //----- Select Player Data -----
  @Override
  public void selectPlayerData(MatchRecordIncident playerRecord) {

    // Keeps the selected incident and marks it as RECORD before asking the parent to show the
    // player modal with false as the second argument.
    this.playerRecord = playerRecord;
    if (this.parentPresenter != null){
      this.typePlayer = RECORD;
      parentPresenter.showDatosModalPlayer(playerRecord
                                               .getIncidenciaPlayerID
                                                   (), false);
    }
  }

  @Override
  public void selectPlayerData(LineUpRow playerLine) {

    this.playerLine = playerLine;
    if (this.parentPresenter != null) {
      this.typePlayer = LINE;
      // The second argument is true only when the row's getTipo() is 1.
      parentPresenter.showDatosModalPlayer(
          playerLine.getJugadorID(), playerLine.getTipo() == 1);
    }
  }


  //----- Interface -----
  @Override
  public void lineUpOrMatchSelected(boolean showingLineUp) {

    this.showingLineUp = showingLineUp;
    if (!paused && matchRecordFragmentView != null) {
      // The line-up tab can always be shown; the incidents tab opens only once the repository
      // holds a line-up. Example: tapping incidents before the line-up arrives stores
      // showingLineUp=false but leaves the panel as it is and shows the "cargando" toast.
      if ((!showingLineUp && (dataModelRepository.alreadyHasMatchLineUp()))
          || this.showingLineUp) {
        matchRecordFragmentView.showLineUpPanel(this.showingLineUp, true);
        if (!this.showingLineUp) {
          // Incidents are requested again each time the incidents tab is opened.
          this.dataModelRepository.getMatchRecordIncidents(this);
        }
      } else {
        parentPresenter.toastMessage(parentPresenter.getActivity()
                                         .getString(R.string.cargando));
      }
    }
  }

  @Override
  public void refreshLineUpContents() {

    // Cached repository data is cleared first, then the line-up indicator and adapter are reset
    // before the new request.
    dataModelRepository.clearDataForSelectedGroup
                           (15);
    this.loadingLineUpRequest = true;
    changeLoadingStatus(true, true);
    if (!this.paused && matchRecordFragmentView != null) {
      matchRecordFragmentView.resetAdapter(true);
    }

    // A successful reload also requests the incidents again through startUpReceived.
    dataModelRepository.getLineUpForSelectedMatch(this);
  }

  @Override
  public void refreshMatchRecordContents() {

    // Reloads only the incidents; the line-up is not requested again.
    dataModelRepository.clearDataForSelectedGroup
                           (5);
    this.loadingMatchRecordRequest = true;
    changeLoadingStatus(false, true);
    if (!this.paused && matchRecordFragmentView != null) {
      matchRecordFragmentView.resetAdapter(false);
    }

    this.dataModelRepository.getMatchRecordIncidents(this);
  }

  @Override
  public void errorDetected(int errorCode) {

    // Only error code 0 is handled: a toast appears when not paused, and the parent navigates back
    // even when paused.
    if (errorCode == 0) {
      if (this.parentPresenter != null && !paused) {
        parentPresenter.toastMessage
                           (parentPresenter.getActivity()
                                .getString(R.string.error_matchdata_null));
      }
      if (this.parentPresenter != null) {
        this.parentPresenter.onbackpressed();
      }
    }
  }

  //----- RESTLineUpListener -----
  @Override
  public void startUpReceived(RESTLineUp lineUp){

    // The response is stored and the pending flag cleared before the paused and isOK checks, so a
    // later onClickActa can see it.
    this.lineUp = lineUp;
    this.loadingLineUpRequest = false;
    if (!this.paused && matchRecordFragmentView != null
        && lineUp.isOK()) {
      // Each RESTLineUp player entry is turned into one LineUpRow in server order.
      List<LineUpRow> lineUpRows = new ArrayList<LineUpRow>();
      for (RESTLineUp.RESTLineUpPlayer lineUpPlayer : lineUp.datos) {
        lineUpRows.add(lineUpPlayer.getLineUpPlayer());
      }

      matchRecordFragmentView.setItemsForLineUpListView(lineUpRows);
    }
    // The indicator is hidden even when the response was not OK or the screen is paused.
    changeLoadingStatus(true, false);

    // Incidents are requested after every line-up answer, whatever the result, which keeps the two
    // loads in order.
    this.dataModelRepository.getMatchRecordIncidents(this);
  }

  @Override
  public void startUpReceiveFailed(String errorText) {

    // The dialog is tagged LINEUP so that a retry re-sends the line-up request; the pending flag
    // stays set.
    if (!this.paused && this.parentPresenter != null) {
      this.parentPresenter.showErrorWithTitleAndSubtitle(this,
          R.string.connectivity_error_tit,
          R.string.connectivity_error_descr_matchrecord_lineup,
          LINEUP);
    }
  }


  //----- RESTMatchRecordListener -----
  @Override
  public void incidentsReceived(RESTMatchRecord matchRecord,
                                long activeID,
                                RESTLineUp localTeamLineUp) {

    this.matchRecord = matchRecord;
    this.loadingMatchRecordRequest = false;
    if (!this.paused && matchRecordFragmentView != null
        && matchRecord.isOK()) {
      // getItems builds the incident rows from the active ID and the local team line-up that the
      // repository supplies with the record.
      List<MatchRecordIncident> incidents = matchRecord.getItems
                                                           (activeID,
                                                               localTeamLineUp);

      this.matchRecordFragmentView.setItemsForIncidentsListView
                                      (incidents);
    }
    // The incidents indicator is hidden whatever the outcome.
    changeLoadingStatus(false, false);
  }

  @Override
  public void incidentsReceiveFailed(String errorText) {

    // Tagged INCIDENTS so that a retry re-requests only the incidents.
    if (!this.paused && this.parentPresenter != null) {
      this.parentPresenter.showErrorWithTitleAndSubtitle(this,
          R.string.connectivity_error_tit,
          R.string.connectivity_error_descr_matchrecord_matchrecord,
          INCIDENTS);
    }
  }

  @Override
  public void previewReceived(RESTMatchPreview previewList, String incidentes, String alineacion) {

    if (!this.paused) {
      if (this.parentPresenter != null) {
        // Only the first preview entry is kept and the alert is shown; with an empty list the
        // modal is hidden and preview keeps its earlier value.
        if(previewList.datos.size() > 0) {
          this.preview = previewList.datos.get(0);
          this.matchRecordFragmentView.mostrarCargarndo(MatchRecordFragmentView.SHOWALERT);
        } else{
          this.matchRecordFragmentView.mostrarCargarndo(MatchRecordFragmentView.HIDEMODAL);
        }
      }
    }
  }

  @Override
  public void previewReceiveFailed(String errorText) {

    if (!this.paused) {
      if (this.parentPresenter != null) {
        // The loading modal opened by onClickActa is hidden before the error dialog appears.
        this.matchRecordFragmentView.mostrarCargarndo(MatchRecordFragmentView.HIDEMODAL);
        this.parentPresenter.showErrorWithTitleAndSubtitle(this,
            R.string.connectivity_error_tit,
            R.string.connectivity_error_descr_matchrecord_matchrecord,
            PREVIEW);
      }
    }
  }


  //----- LoadingErrorSweetListener -----
  @Override
  public void cancelPressed(int requestCode) {

    // Cancelling shows the loading indicator of the failed panel again (PREVIEW uses the incidents
    // panel), then asks the parent to load fragment 0.
    if (requestCode == LINEUP) {
      changeLoadingStatus(true, true);
    } else if (requestCode == INCIDENTS){
      changeLoadingStatus(false, true);
    } else if (requestCode == PREVIEW){
      changeLoadingStatus(false, true);
    }
    if (parentPresenter != null) {
      this.parentPresenter.loadNewFragmentButtonPressed(0);
    }
  }

  /**
   * The help and low-bar callbacks of LoadingErrorSweetListener do nothing here.
   */
  @Override
  public void closeHelpPressed() {
  }

  @Override
  public void helpPressed() {
  }

  @Override
  public void hideLowBarAnimationFinished() {
  }

  @Override
  public void retryPressed(int requestCode) {

     // Each code re-sends only the request that failed; the preview retry shows no indicator.
     if (requestCode == LINEUP) {
      this.loadingMatchRecordRequest = true;
      changeLoadingStatus(true, true);
       this.dataModelRepository.getLineUpForSelectedMatch(this);

    } else if (requestCode == INCIDENTS){
      this.loadingLineUpRequest = true;
      changeLoadingStatus(false, true);
      this.dataModelRepository.getMatchRecordIncidents(this);
     } else if (requestCode == PREVIEW){
       this.dataModelRepository.getMatchPreviewForSelectedMatch(this);
     }

  }


  //----- ChildPresenter -----
  @Override
  public void showParentLoading(boolean parentLoading) {
  }

  /**
   * The ChildPresenter hooks do nothing here.
   */
  @Override
  public void reCheckContents() {
  }


  //----- Private Methods -----
  private void changeLoadingStatus(boolean showLineUpStatus, boolean loadingShowing) {
    // The first argument chooses the panel: true for line-up, false for incidents.
    if (matchRecordFragmentView != null) {
      matchRecordFragmentView.showLoading(showLineUpStatus, loadingShowing);
    }
  }


  /**
   * Starts the report flow; previewReceived decides what the view shows next.
   */
  @Override
  public void onClickActa() {
    // The report needs an OK match record with an item, an OK line-up and the repository's initial
    // data. If any is missing, a dialog tagged LINEUP appears, so retry reloads the line-up.
    if (this.matchRecord != null && this.matchRecord.isOK() && this.matchRecord.datos != null && !this.matchRecord.datos.isEmpty()
        && this.lineUp != null && this.lineUp.isOK() && dataModelRepository.datosIniciales != null){
      // The loading modal stays open until previewReceived or previewReceiveFailed replaces or
      // hides it.
      matchRecordFragmentView.mostrarCargarndo(MatchRecordFragmentView.SHOWLOADING);
      this.dataModelRepository.getMatchPreviewForSelectedMatch(this);
    } else {
      parentPresenter.showErrorWithTitleAndSubtitle(this,
          R.string.connectivity_error_tit,
          R.string.connectivity_error_descr_matchrecord_matchrecord,
          LINEUP);
    }
  }

  @Override
  public void onClickVerActa() {
    // Reads matchRecord.datos.get(0), so it depends on onClickActa having confirmed a non-empty
    // record; an empty string is passed as the fourth argument of getHtmlActa.
    matchRecordFragmentView.mostrarCargarndo(MatchRecordFragmentView.HIDEMODAL);
    matchRecordFragmentView.txtActaRecived(dataModelRepository.getHtmlActa(lineUp,matchRecord.datos.get(0),matchResultEntity,"",preview));
  }

}
