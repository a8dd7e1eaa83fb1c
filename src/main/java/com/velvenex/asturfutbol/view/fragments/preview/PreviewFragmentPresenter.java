/*
 * Drives the match preview screen. On resume it asks the repository for the selected match's
 * preview, stores it, pushes its fields to the view and then looks up the weather when the match
 * is less than a week away. Stadium details are fetched on demand into a modal, and the calendar
 * and location icons turn the stored preview into intents for a calendar editor or a navigation
 * app. Failed preview and stadium requests raise the parent's error dialog with a request code,
 * which comes back through retryPressed or cancelPressed. The paused flag, set by paused() and
 * cleared by resumed(), gates most updates to the view and the parent.
 */
package com.velvenex.asturfutbol.view.fragments.preview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.RESTWeatherAemet;
import com.velvenex.asturfutbol.model.entities.MatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeather;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeatherAemetItem;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchPreviewListener;
import com.velvenex.asturfutbol.model.interfaces.RESTStadiumListener;
import com.velvenex.asturfutbol.model.interfaces.WeatherListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.Calendar;

public class PreviewFragmentPresenter implements PreviewFragmentPresenterFacade, ChildPresenter, LoadingErrorSweetListener, RESTMatchPreviewListener, WeatherListener, RESTStadiumListener {

    private PreviewFragmentView previewFragmentView;
    private DataModelRepository dataModelRepository;
    /**
     * While true, loading changes, toasts, help actions and error dialogs are not passed on, but
     * replies still update the stored preview.
     */
    public boolean paused = false;
    private ParentPresenter parentPresenter;
    /**
     * Last preview received; null until the first reply. While it is null, the calendar and
     * location actions fall back to a "not available" toast.
     */
    private MatchPreview preview;
    /**
     * Set to 1 when the preview request fails, and back to 0 on every success, retry, cancel or
     * weather search.
     */
    private int loadingError = 0;
    /**
     * Stadium last asked for, kept so that a STADIUM retry re-requests the same one.
     */
    private long idStadium = 0;
    /**
     * Request-type codes passed to showErrorWithTitleAndSubtitle and handed back to retryPressed
     * and cancelPressed. retryPressed re-sends PREVIEW, WEATHER and STADIUM requests.
     */
    public static final int STADIUM = 3 ;
    private static final int PREVIEW = 1 ;
    private static final int WEATHER = 2 ;

    /**
     * The repository is the shared RESTModelRepository instance; the parent presenter is supplied
     * separately through setParentPresenter.
     */
    public PreviewFragmentPresenter(PreviewFragmentView loadFragView) {
        this.previewFragmentView = loadFragView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresent) {
        this.parentPresenter = parentPresent;
    }

    /**
     * Does nothing while paused or when there is no view, so a reply arriving after the screen
     * paused leaves it untouched.
     */
    private void changeLoadingStatus (boolean isLoading){
        if (paused == false)
            if (previewFragmentView != null) {
                previewFragmentView.showLoading(isLoading);
            }
    }

    @Override
    public void initialized() {
        // Registers this presenter with the parent as the current fragment under code 6; skipped
        // if no parent has been set yet.
        if (parentPresenter!=null) parentPresenter.setCurFrag(6, this);
    }


    /**
     * setParentPresenter must have been called first, because parentPresenter is used here without
     * a null check. Shows loading, checks the "helperPrevio" helper preference through the parent,
     * then requests the preview, which ends in previewReceived or previewReceiveFailed.
     */
    @Override
    public void resumed() {
        paused = false;

        changeLoadingStatus(true);
        parentPresenter.isHelperPreferences("helperPrevio");
        dataModelRepository.getMatchPreviewForSelectedMatch(this);
    }

    @Override
    public void paused() {
        paused = true;
    }


    @Override
    public void calendarIconPressed() {
        // Besides a preview being stored, isCalendarEnabled must be true; otherwise a "not
        // available" toast is shown.
        if (preview != null&&preview.isCalendarEnabled()) {
            try {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("eventLocation", preview.getEstadio().getEstadioName());
                intent.putExtra("title", preview.getNombreEqLocal()+" vs "+preview.getNombreEqVis());
                intent.putExtra("description", dataModelRepository.getNameForSelectedGroup());

                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, preview.getDateTime().getTime());
                // The end time is the begin time plus 90 minutes, so a 17:00 kickoff gives an
                // event ending at 18:30.
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(preview.getDateTime());
                endCal.add(Calendar.MINUTE, 90);

                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCal.getTime().getTime());

                parentPresenter.getActivity().startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                if (!paused&&(parentPresenter!=null))
                    parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.error_exporting_next_match));
            }
        } else {
            if (!paused&&(parentPresenter!=null))
                parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.still_not_available));
        }

    }

    @Override
    public void locationIconPressed() {
        // A preview and its stadium must both exist, since getEstadio is dereferenced, and the
        // stadium name must be non-null.
        if (preview != null&&preview.getEstadio().getEstadioName()!=null) {
            try {
                // The destination is "name,locality" in a google.navigation URI. With no app to
                // handle it, startActivity throws ActivityNotFoundException.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+preview.getEstadio().getEstadioName()+","+preview.getEstadio().getEstadioLocalidad()));
                parentPresenter.getActivity().startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                if (!paused&&(parentPresenter!=null))
                    parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.error_gmaps_not_available));
            }

        }else if (!paused&&(parentPresenter!=null))
            parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.still_not_available));
    }

    @Override
    public void helpPressed() {
        if (!paused&&(previewFragmentView!=null)){
            previewFragmentView.helpPressed();
        }
    }

    @Override
    public void closeHelpPressed() {
        if (!paused&&(previewFragmentView!=null)){
            previewFragmentView.closeHelpFromPresenter();
        }
    }

    @Override
    public void hideLowBarAnimationFinished() {
        // Re-requests the preview, so each call ends in previewReceived or previewReceiveFailed.
        dataModelRepository.getMatchPreviewForSelectedMatch(this);

    }

    @Override
    public void selectStadiumData(long idStadium) {
        // Stored before the request so that a failed load can be retried with the same id.
        this.idStadium = idStadium;
        if (dataModelRepository!=null){
            // The modal opens before the data arrives: getStadiumDataOK fills it and
            // getStadiumDataKO closes it.
            previewFragmentView.showModalEstadio();
            dataModelRepository.getDetallesEstadio(idStadium, this);
        }
    }

    @Override
    public void showParentLoading(boolean isLoading) {

    }

    @Override
    public void reCheckContents() {

    }


    //////////////////////////////////////////////////////////////////
    /////   PREVIEW Response
    //////////////////////////////////////////////////////////////////

    @Override
    public void previewReceived(RESTMatchPreview matchPreviewRest, String homeTeamLogo, String awayTeamLogo) {
        loadingError = 0;
        changeLoadingStatus(false);
        // Stored even while paused, so the icon actions have data after resuming. It may be null,
        // in which case the view update is skipped.
        preview = matchPreviewRest.getPreview();

        if (!paused){
            if (previewFragmentView!=null&&preview!=null){
                previewFragmentView.previewDataReceived(preview.getNombreEqLocal(), preview.getNombreEqVis(), homeTeamLogo, awayTeamLogo, preview.getCalendarString(),
                        preview.getArbitros(), preview.getLatitude(), preview.getLongitude(), preview.getEstadio(), preview.getGoogleMaps(), preview.getImagneEstadio());
            }
        }
        // The weather lookup runs after every preview reply, paused or not.
        searchForWeather();
    }

    @Override
    public void previewReceiveFailed(String error) {

        changeLoadingStatus(false);
        loadingError = 1;

        // This presenter is passed as the dialog listener, so Retry and Cancel come back through
        // retryPressed and cancelPressed with the PREVIEW code.
        if (!paused&&(parentPresenter!=null))
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_preview, PREVIEW);

    }

    @Override
    public void retryPressed(int typeRequest) {

        loadingError = 0;
        // Any code other than the three below only shows the loading indicator.
        changeLoadingStatus(true);
        if (typeRequest == PREVIEW){
            dataModelRepository.getMatchPreviewForSelectedMatch(this);
        }else if (typeRequest == WEATHER) {

            searchForWeather();
        }else if (typeRequest == STADIUM) {
            // For STADIUM the loading indicator goes off again, and selectStadiumData reopens the
            // stadium modal in its place.
            changeLoadingStatus(false);
            selectStadiumData(idStadium);
        }
    }

    @Override
    public void cancelPressed(int typeRequest) {
        // Only resets state and hides loading; nothing is re-requested.
        loadingError = 0;
        changeLoadingStatus(false);
    }

    /**
     * Skips the weather request when no preview has been stored.
     */
    private void searchForWeather(){
        loadingError = 0;
        changeLoadingStatus(true);
        // Needs the parent, its activity, a preview with an AEMET code, and a match less than 7
        // days away. A match 3 days out sends the request; one 7 or more days out just turns
        // loading off.
        if (parentPresenter!=null&&parentPresenter.getActivity()!=null&&preview!=null&&preview.getCodigo_aemet()!=null&&preview.getDaysFromNow()<7){

            Log.e("idAemet", preview.getCodigo_aemet()+" -- "+preview.getPartidoID());

            // Anonymous RESTWeatherAemet subclass: its onPostExecute hides loading and hands the
            // result to the RESTWeatherAemetItem overload of showWeather. The arguments are the
            // AEMET code, the date string and the hour.
            new RESTWeatherAemet(){
                @Override
                protected void onPostExecute(RESTWeatherAemetItem result) {
                    super.onPostExecute(result);
                    changeLoadingStatus(false);
                    previewFragmentView.showWeather(result);
                }
            }.execute(preview.getCodigo_aemet(), preview.getFechaStr(), preview.getHora());
        } else {
            changeLoadingStatus(false);
        }


    }



    //////////////////////////////////////////////////////////////////
    /////   Weather Response
    //////////////////////////////////////////////////////////////////


    @Override
    public void weatherRetrieved(RESTWeather weatherObject) {
        loadingError = 0;
        changeLoadingStatus(false);
        if (!paused&&(parentPresenter!=null)) {
            if (parentPresenter.getActivity() != null && weatherObject != null){

                // The view update is posted to the activity's UI thread, so this callback may
                // arrive on another thread.
                parentPresenter.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (previewFragmentView != null) {
                           // Picks the forecast item nearest to the match's date-time, so preview
                           // must be non-null here.
                           previewFragmentView.showWeather(weatherObject.getNearestItemToDate(preview.getDateTime()));
                        }
                    }
                });
            }
        }

    }

    @Override
    public void weatherRetrieveFailed(String error) {

    }


    @Override
    public void getStadiumDataOK(RESTStadium.Stadium stadiumInfo) {
        // Fills the modal opened in selectStadiumData.
        previewFragmentView.showDatosModalEstadio(stadiumInfo);
    }

    @Override
    public void getStadiumDataKO(String error) {
        // The modal is closed before the error dialog; a STADIUM retry reopens it for the stored
        // idStadium.
        previewFragmentView.closeModalEstadio();
        if (!paused&&(parentPresenter!=null))
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_classification, STADIUM);
    }
}
