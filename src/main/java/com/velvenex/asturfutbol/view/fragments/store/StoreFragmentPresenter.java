/*
 * Presenter for the store screen. Its only action is to register itself with the parent presenter
 * as the current fragment when the view reports it is initialized. All other callbacks are empty,
 * and the constructor keeps no reference to the view.
 */
package com.velvenex.asturfutbol.view.fragments.store;

import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

public class StoreFragmentPresenter implements StoreFragmentPresenterFacade,
        ChildPresenter {
    private ParentPresenter parentPresenter;
    public boolean paused = false;

    public StoreFragmentPresenter(StoreFragmentView view ) {
    }

    /**
     * Must be set before initialized() runs, otherwise the null check skips registration and the
     * parent is never told.
     */
    public void setParentPresenter ( ParentPresenter parent ) {
        this.parentPresenter = parent;
    }

    @Override
    public void initialized() {
        if ( parentPresenter != null ) {
            // 10 identifies the store fragment
            parentPresenter.setCurFrag ( 10, this );
        }
    }

    @Override
    public void hideLowBarAnimationFinished() {
    }

    @Override
    public void reCheckContents() {
    }

    @Override
    public void helpPressed() {
    }

    @Override
    public void closeHelpPressed() {
    }

    @Override
    public void paused() {
    }

    @Override
    public void resumed() {
    }

    @Override
	public void showParentLoading(boolean isParent) { }
}
