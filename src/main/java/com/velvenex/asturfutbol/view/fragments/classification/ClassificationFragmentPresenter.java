/*
 * Drives the league table screen. It asks the shared repository for the selected group's
 * classification, turns the reply into a list of Classification items for the view, and sends
 * taps, refreshes and error-dialog buttons back to the parent presenter. The view and the parent
 * are reached only while the paused flag is false, so replies that arrive after paused() are
 * dropped and resumed() requests the data again. setParentPresenter must run before initialized()
 * and resumed(). A counter in the activity's private SharedPreferences backs
 * sumarContadorEncuentro and mostrarUltimosEncuentros.
 */
package com.velvenex.asturfutbol.view.fragments.classification;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Classification;
import com.velvenex.asturfutbol.model.entities.gson.RESTClassification;
import com.velvenex.asturfutbol.model.interfaces.RESTClassificationListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragmentPresenter implements ClassificationFragmentPresenterFacade, ChildPresenter, RESTClassificationListener, LoadingErrorSweetListener {

    private ParentPresenter parentPresenter;
    private SharedPreferences preferences;
    /**
     * Set by paused() and cleared by resumed(). Calls that check it are skipped while the fragment
     * is paused.
     */
    private boolean paused = false;
    private ClassificationFragmentView classificationFragmentView;
    private DataModelRepository dataModelRepository;

    public ClassificationFragmentPresenter(ClassificationFragmentView classificationFragmentView) {
        this.classificationFragmentView = classificationFragmentView;
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * Single guard for the loading indicator: it does nothing while paused or when no view was
     * given.
     */
    private void changeLoadingStatus(boolean loading) {
        if ((!paused) && (classificationFragmentView != null)) {
            classificationFragmentView.showLoading(loading);
        }
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(2, this);
            // The package name serves as the preferences file name, the same file the counter
            // methods read. This stays null if no parent was set.
            preferences = parentPresenter.getActivity().getSharedPreferences(parentPresenter.getActivity().getPackageName(), Context.MODE_PRIVATE);
        }
    }

    @Override
    public void resumed() {
        paused = false;

        changeLoadingStatus(true);

        // parentPresenter is used here without a null check, so it must be set before the fragment
        // resumes.
        parentPresenter.isHelperPreferences("helperClasificaion");

        if ((!paused) && (classificationFragmentView != null)) {
            classificationFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        }

        // The repository reports back through this object's listener callbacks further down.
        dataModelRepository.getClassificationForSelectedGroup(this);

    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void teamSelected(long teamId) {
        // The team is stored in the repository even while paused; only the navigation call is
        // skipped.
        dataModelRepository.selectTeamFromID(teamId);
        if ((!paused) && (parentPresenter != null)) {
            parentPresenter.loadNewFragmentButtonPressed(12);
        }
    }

    @Override
    public void refreshContentsForSelectedGroup() {
        // The spinner is shown and the list emptied before the repository's data for the group is
        // cleared and requested again, so old rows are not shown during the reload.
        changeLoadingStatus(true);
        if ((!paused) && (classificationFragmentView != null)) {
            classificationFragmentView.resetAdapter();
        }
        dataModelRepository.clearDataForSelectedGroup(2);
        dataModelRepository.getClassificationForSelectedGroup(this);
    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public String getUrlEquipo(long teamId) {
        return dataModelRepository.getUrlTeam(teamId);
    }

    @Override
    public void sumarContadorEncuentro() {
        // Always reloads the preferences from the activity, so it works even if initialized() ran
        // without a parent. parentPresenter must be set.
        preferences = parentPresenter.getActivity().getSharedPreferences(parentPresenter.getActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A missing key counts as 0, so the first call stores 1; a stored 5 becomes 6.
        int contador = preferences.getInt("ultimosEncuentros",0) + 1;
        editor.putInt("ultimosEncuentros",contador);
        editor.apply();
    }

    @Override
    public boolean mostrarUltimosEncuentros() {
        // Loads the preferences lazily when initialized() did not.
        if (preferences == null) {
            preferences = parentPresenter.getActivity().getSharedPreferences(parentPresenter.getActivity().getPackageName(), Context.MODE_PRIVATE);
        }
        // The test is strictly greater than 20: a count of 20 returns false and 21 returns true.
        return preferences.getInt("ultimosEncuentros",0) > 20;
    }

    /****************************************************************************************************************
         Callbacks
     ****************************************************************************************************************/

    @Override
    public void classificationReceived(RESTClassification classification) {

        // Hides the spinner before the list is built; while paused, both steps are dropped.
        changeLoadingStatus(false);

        if ((!paused) && (classificationFragmentView != null)) {
            List<Classification> result = new ArrayList<>();

            // Each team entry is converted in turn, so the table keeps the order of the received
            // data.
            for (RESTClassification.TeamClassification team : classification.datos) {
                Classification item = team.getClassification();
                result.add(item);
            }
            classificationFragmentView.setItemsForClassificationsListView(result);
        }

    }

    @Override
    public void showParentLoading(boolean bool) {

    }

    @Override
    public void noDataForClassification() {

        if ((!paused) && (classificationFragmentView != null)) {
            classificationFragmentView.noData();
        }
    }

    @Override
    public void classificationReceiveFailed(String error) {

        changeLoadingStatus(false);
        if ((!paused) && (parentPresenter != null)) {
            // Passing this as the listener sends the dialog's Retry and Cancel back to
            // retryPressed and cancelPressed.
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_classification, 1);

        }
    }

    @Override
    public void retryPressed(int hashCode) {
        // The hashCode argument is ignored, and the same request as in resumed() is issued again.
        changeLoadingStatus(true);
        dataModelRepository.getClassificationForSelectedGroup(this);
    }

    @Override
    public void cancelPressed(int hashCode) {
        changeLoadingStatus(false);
        // Hides the spinner and hands control back to the parent to switch screens.
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void helpPressed() {
    }
}
