/*
 * Drives the results screen for the selected group by chaining repository requests and pushing
 * their outcomes to the view. On resume it fetches the FechaJornada list, then the total number of
 * days, then the last match day, and each success callback starts the next request. The last
 * callback builds the day picker. Picking a day loads that day's matches, and answers for any day
 * other than the latest pick are dropped. A failing step opens an error dialog tagged with its
 * request code, so a retry repeats just that step, while view updates and navigation are skipped
 * whenever the presenter is paused.
 */
package com.velvenex.asturfutbol.view.fragments.results;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.model.entities.gson.RESTFechaJornada;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.asturfutbol.model.interfaces.RESTFechasJornadaListener;
import com.velvenex.asturfutbol.model.interfaces.RESTLastMatchDayListener;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTTotalDaysListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResultsFragmentPresenter implements ResultsFragmentPresenterFacade, ChildPresenter, RESTTotalDaysListener, RESTLastMatchDayListener, RESTMatchesListener, LoadingErrorSweetListener, RESTFechasJornadaListener {

    /**
     * Request codes handed to the error dialog and given back to retryPressed, each naming the
     * chain step to repeat.
     */
    private final static int TOTALDAYS = 1;
    private final static int LASTMATCHDAY = 2;
    private final static int RESULTS = 3;
    private final static int FECHAS = 4;

    private ResultsFragmentView resultsFragmentView;

    private ParentPresenter parentPresenter;
    private DataModelRepository dataModelRepository;

    /**
     * Kept from the getFechasJornada request until lastMatchDayRetrieved passes it to the picker;
     * the refresh paths start later in the chain and reuse it without refetching.
     */
    private List<RESTFechaJornada.FechaJornada> fechaJornadasList;

    /**
     * Day the picker opens at, chosen in lastMatchDayRetrieved; retryPressed also uses it for
     * results when no day has been picked yet.
     */
    private int lastMatchDay;
    private int totalDays;
    /**
     * -1 means no day has been picked through matchDaySelected yet.
     */
    private int currentDay = -1;

    /**
     * Set by paused() and cleared by resumed(); while true, view updates and navigation are
     * skipped, but success callbacks still start their next repository request.
     */
    public boolean paused = false;

    private boolean loadingRequest = false;

    //constructor
    public ResultsFragmentPresenter(ResultsFragmentView resultsFragmentView) {
        this.resultsFragmentView = resultsFragmentView;
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public ParentPresenter getParentPresenter() {
        return parentPresenter;
    }

    @Override
    public void showParentLoading(boolean showLoading) {

    }

    /**
     * The loading indicator changes only while the presenter is active and has a view, so
     * callbacks arriving after a pause leave the screen untouched.
     */
    private void changeLoadingStatus(boolean status) {
        if (!paused && resultsFragmentView != null) {
            resultsFragmentView.showLoading(status);
        }
    }

    //ChildPresenter
    @Override
    public void initialized() {
        // Registers this presenter with the parent as its current child under a fixed index; does
        // nothing without a parent.
        if (parentPresenter != null)
            parentPresenter.setCurFrag(1, this);
    }

    @Override
    public void resumed() {
        paused = false;
        changeLoadingStatus(true);

        parentPresenter.isHelperPreferences("helperResults");

        if (resultsFragmentView != null) {
            resultsFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        }

        loadingRequest = true;

        // Starts the load chain; the picker can only be set up once the FechaJornada list, the
        // total days and the last match day have arrived, in that order.
        dataModelRepository.getFechasJornada(this);


    }

    @Override
    public void paused() {
        paused = true;
    }
















    //ResultsFragmentPresenterFacade
    @Override
    public void matchRecordPressed(long matchID) {
        // The selection is stored in the repository even when paused; navigation happens only when
        // active.
        dataModelRepository.selectMatchFromID(matchID);

        if (!paused && parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(5);
        }
    }

    @Override
    public void matchPreviewPressed(long matchID) {
        dataModelRepository.selectMatchFromID(matchID);

        if (!paused && parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(6);
        }
    }

    @Override
    public void clasificationPressed() {
        if (!paused && parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(2);
        }
    }

    @Override
    public void calendarPressed() {
        if (!paused && parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(3);
        }
    }

    @Override
    public void matchDaySelected(int matchDay) {
        // currentDay is updated before the request so that matchesRetrieved can discard answers
        // for earlier picks.
        currentDay = matchDay;
        dataModelRepository.selectMatchDay(matchDay);
        changeLoadingStatus(true);
        // When paused or without a view, the day is still recorded and selected in the repository,
        // but no matches are requested.
        if (!paused && resultsFragmentView != null) {
            resultsFragmentView.resetAdapter();
            dataModelRepository.getMatches(this, matchDay);

        }
    }

    @Override
    public void teamSelected(long teamID) {
        dataModelRepository.selectTeamFromID(teamID);

        if (!paused && parentPresenter != null)
            parentPresenter.loadNewFragmentButtonPressed(12);

    }

    @Override
    public void refreshContentsForSelectedGroup() {
        if (!paused && resultsFragmentView != null) {
            resultsFragmentView.resetAdapter();
        }
        // Clears cached results data for the group, then restarts the chain at the total-days
        // step, keeping the fechaJornadasList fetched earlier.
        dataModelRepository.clearDataForSelectedGroup(1); //for results contents

        dataModelRepository.getTotalMatchDaysForSelectedGroup(this);
        changeLoadingStatus(true);
    }

    @Override
    public boolean isPublic() {
        return dataModelRepository.isPublic();
    }

    @Override
    public void reCheckContents() {
        changeLoadingStatus(true);
        if (!paused && resultsFragmentView != null) {
            resultsFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        }
        // Same restart point as refreshContentsForSelectedGroup, but cached data and the adapter
        // are left as they are.
        dataModelRepository.getTotalMatchDaysForSelectedGroup(this);
    }
















    //RESTTotalDaysListener
    @Override
    public void totalDaysRetrieved(int totalDays) {
        this.totalDays = totalDays;
        // totalDays must be stored before the next callback, which uses it to cap the chosen day.
        dataModelRepository.getLastMatchDayForSelectedGroup(this);
    }

    @Override
    public void totalDaysRetrieveFailed(String errorMsg) {
        changeLoadingStatus(false);

        if (!paused && parentPresenter != null) {

            // Tagging the dialog with TOTALDAYS makes retryPressed repeat this request.
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_results, TOTALDAYS);
        }
    }
























    //RESTLastMatchDayListener
    @Override
    public void lastMatchDayRetrieved(int lastMatchDay) {

        // Chooses the starting day in priority order: when isMatchNoti or isPrevioNoti is set, the
        // day from getMatchDay; otherwise a day saved for the selected group; otherwise the server
        // value. At each level -1 means not set.
        if (ConstantHelper.isMatchNoti() || ConstantHelper.isPrevioNoti()) { //viene de notificaciones
            int matchDay = ConstantHelper.getMatchDay();
            if (matchDay == -1) { //si es -1 se elige el lastmatchday normal
                if (dataModelRepository.getSelectedGroup() == -1 || ConstantHelper.getJornadaGrupo(dataModelRepository.getSelectedGroup()) == -1) { //no hay guardado las preferencias para el grupo y pongo el lastmatch normal
                    this.lastMatchDay = lastMatchDay;
                } else { //hay guardado la jornada para el grupo
                    this.lastMatchDay = ConstantHelper.getJornadaGrupo(dataModelRepository.getSelectedGroup());
                }
            } else this.lastMatchDay = matchDay;
        } else {
            if (dataModelRepository.getSelectedGroup() == -1 || ConstantHelper.getJornadaGrupo(dataModelRepository.getSelectedGroup()) == -1) { //no hay guardado las preferencias para el grupo y pongo el lastmatch normal
                this.lastMatchDay = lastMatchDay;
            } else { //hay guardado la jornada para el grupo
                this.lastMatchDay = ConstantHelper.getJornadaGrupo(dataModelRepository.getSelectedGroup());
            }
        }

        // A chosen day beyond totalDays falls back to the server value; for example, totalDays 30,
        // saved day 34 and server day 12 give 12.
        if (this.lastMatchDay > totalDays) {
            this.lastMatchDay = lastMatchDay;
        }

        if (!paused && resultsFragmentView != null && parentPresenter != null) {

            CharSequence[] items = new CharSequence[totalDays];
            for (int i = 0; i < totalDays; i++) {
                items[i] = String.format(Locale.getDefault(), "%s %d", parentPresenter.getActivity().getString(R.string.jornada), i + 1);
            }

            // The picker receives the stored FechaJornada list and the starting day.
            resultsFragmentView.setUpHorizontalPicker(fechaJornadasList, this.lastMatchDay);
        }
    }

    @Override
    public void noDataForLastMatchDay() {
        // Shows the empty state; the picker is not set up in this case.
        if (!paused && resultsFragmentView != null) {
            resultsFragmentView.noDataFound();
        }
    }

    @Override
    public void lastMatchDayRetrieveFailed(String errorMsg) {
        changeLoadingStatus(false);

        if (!paused && parentPresenter != null) {

            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_results, LASTMATCHDAY);
        }
    }



























    //RESTMatchesListener
    @Override
    public void matchesRetrieved(RESTMatchesPerDay matchesPerDay, int matchDay) {
        // Loading is hidden for every response, including stale ones.
        changeLoadingStatus(false);

        // An answer whose matchDay differs from currentDay is stale: picking day 5 and then day 6
        // quickly means a late day-5 answer is ignored.
        if (!paused && resultsFragmentView != null && matchDay == currentDay) {
            List<ResultsMatch> items = new ArrayList<>();
            // Each REST match becomes a ResultsMatch, kept in the server's order.
            for (RESTMatchesPerDay.Match matchItem : matchesPerDay.datos) {
                ResultsMatch item = matchItem.getMatch();
                items.add(item);
            }

            resultsFragmentView.setItemsForMatchesListView(items);
        }

        if (loadingRequest) {
            loadingRequest = false;
        }
    }

    @Override
    public void matchesRetrieveFailed(String errorMsg) {
        changeLoadingStatus(false);

        if (!paused && resultsFragmentView != null && parentPresenter != null) {
            // An error text equal to the no_matches_for_selected_day resource is treated as an
            // empty day and shown as a toast; a null or any other text opens the retryable error
            // dialog.
            if (errorMsg != null && errorMsg.equals(parentPresenter.getActivity().getResources().getString(R.string.no_matches_for_selected_day))) {
                parentPresenter.toastMessage(errorMsg);
            } else
                parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_results, RESULTS);
        }
    }


























    @Override
    public void pickerFailed() {
        // When the picker cannot be built, the parent performs its back navigation.
        if (!paused && parentPresenter != null)
            parentPresenter.onbackpressed();
    }

    //LoadingErrorSweetListener
    @Override
    public void retryPressed(int requestCode) {
        changeLoadingStatus(true);

        if (requestCode == TOTALDAYS) {
            dataModelRepository.getTotalMatchDaysForSelectedGroup(this);

        } else if (requestCode == LASTMATCHDAY) {
            dataModelRepository.getLastMatchDayForSelectedGroup(this);

        } else if (requestCode == RESULTS) {
            // Retries the day picked last, or the starting day when nothing has been picked yet.
            dataModelRepository.getMatches(this, currentDay == -1? lastMatchDay : currentDay);

        } else if (requestCode == FECHAS) {
            dataModelRepository.getFechasJornada(this);

        }
    }

    @Override
    public void cancelPressed(int requestCode) {
        // Cancelling any failed step hides loading and asks the parent for a fixed fragment index,
        // even when paused.
        changeLoadingStatus(false);
        if (parentPresenter != null)
            parentPresenter.loadNewFragmentButtonPressed(0);
    }

    @Override
    public void helpPressed() {
    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void getFechasJornadaOK(List<RESTFechaJornada.FechaJornada> fechaJornadas) {
        // The list reference is stored, then the chain moves on to the total-days request.
        this.fechaJornadasList = fechaJornadas;
        dataModelRepository.getTotalMatchDaysForSelectedGroup(this);
    }

    @Override
    public void getFechasJornadaKO(String errorMsg) {
        changeLoadingStatus(false);

        if (!paused && parentPresenter != null) {
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_results, FECHAS);
        }
    }
}
