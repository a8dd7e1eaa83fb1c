/*
 * Presenter for the status screen. Its one action comes when the fragment reports it is
 * initialized: it registers itself with the parent presenter through setCurFrag. Every other
 * callback has an empty body, and the view passed to the constructor is not kept.
 */
package com.velvenex.asturfutbol.view.fragments.status;

import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

public class StatusFragmentPresenter implements StatusFragmentPresenterFacade,
        ChildPresenter {
    private ParentPresenter parentPresenter;
    public boolean paused = false;

    public StatusFragmentPresenter(StatusFragmentView view ) {
    }

    /**
     * Must be called before initialized(). If it is not, the null check skips registration
     * silently and the parent never learns this fragment is current.
     */
    public void setParentPresenter ( ParentPresenter parent ) {
        this.parentPresenter = parent;
    }

    @Override
    public void initialized() {
        if ( parentPresenter != null ) {
            // 14 identifies the status fragment
            parentPresenter.setCurFrag ( 14, this );
        }
    }

    @Override
    public void hideLowBarAnimationFinished() {}

    @Override
    public void reCheckContents() {}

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
