/*
 * Loads the fair-play standings from the shared repository and pushes them into the fair-play
 * view. On resume it sets the group title, turns the spinner on and calls getFairPlay with itself
 * as listener. The repository answers through fairPlayOk or fairPlayKO. A failure asks the parent
 * presenter for an error dialog tagged FAIRPLAY, whose buttons come back through retryPressed or
 * cancelPressed. The paused flag, set by paused and cleared by resumed, blocks view updates
 * between those calls.
 */
package com.velvenex.asturfutbol.view.fragments.fair_play;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.gson.RESTFairPlay;
import com.velvenex.asturfutbol.model.interfaces.RESTFairPlayListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.List;

public class FairPlayFragmentPresenter implements FairPlayFragmentPresenterFecade, ChildPresenter, RESTFairPlayListener, LoadingErrorSweetListener {
    /**
     * Request code that tags the error dialog; retryPressed and cancelPressed act only on this
     * value.
     */
    private static final int FAIRPLAY = 1;

    /**
     * While true, results and loading changes are not shown in the view.
     */
    public boolean paused = false;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    private FairPlayFragmentView fairPlayFragmentView;

    public FairPlayFragmentPresenter(FairPlayFragmentView fragmentView){
        this.fairPlayFragmentView = fragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        if (parentPresenter!=null){parentPresenter.setCurFrag(22,this);}
    }

    @Override
    public void resumed() {
        paused = false;
        if (fairPlayFragmentView!=null){
            fairPlayFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        }
        changeLoadingStatus(true);
        // The load starts only after the title is set and the spinner is on, so a fast reply can
        // switch the spinner off again.
        dataModelRepository.getFairPlay(this);
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void refreshContentsForListView() {
        // No showLoading(true) here: the swipe gesture has already put the refresh layout into its
        // refreshing state.
        dataModelRepository.getFairPlay(this);
    }

    //INICIO RESTFairPlayListener
    @Override
    public void fairPlayOk(List<RESTFairPlay.FairPlay> fairPlayList) {
        // Runs before the paused test, but changeLoadingStatus does its own paused check.
        changeLoadingStatus(false);
        if (!paused){
            // Rows are delivered only when a parent presenter is also set.
            if (fairPlayFragmentView!=null && parentPresenter!=null){
                fairPlayFragmentView.setItemsForFairListView(fairPlayList);
            }
        }
    }

    @Override
    public void fairPlayKO(String error) {
        // The spinner is left on; cancelPressed turns it off, and retryPressed keeps it on while
        // it loads again.
        if (!paused){
            if (fairPlayFragmentView!=null &&  parentPresenter !=null){
                parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_scorers, FAIRPLAY);
            }
        }
    }
    //FIN RESTFairPlayListener

    //INICIO LoadingErrorSweetListener
    @Override
    public void retryPressed(int requestCode) {
        // Any code other than FAIRPLAY is ignored.
        switch (requestCode){
            case FAIRPLAY:
                changeLoadingStatus(true);
                dataModelRepository.getFairPlay(this);
                break;
        }
    }

    @Override
    public void cancelPressed(int requestCode) {
        switch (requestCode){
            case FAIRPLAY:
                changeLoadingStatus(false);
                break;
        }
    }
    //FIN LoadingErrorSweetListener


    //INICIO ChildPresenter
    @Override
    public void reCheckContents() {

    }

    @Override
    public void showParentLoading(boolean show) {

    }
    //FIN ChildPresenter

    //INICIO METODOS PROPIOS
    private void changeLoadingStatus(boolean show){
        // Turns into a no-op when paused or when no view is attached.
        if (!paused){
            if (fairPlayFragmentView!=null){
                fairPlayFragmentView.showLoading(show);
            }
        }
    }
    //FIN METODOS PROPIOS

    //INICIO ACCIONES HEADERMAINFRAGMENT
    @Override
    public void helpPressed() {

    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }
    //FIN ACCIONES HEADERMAINFRAGMENT
}
