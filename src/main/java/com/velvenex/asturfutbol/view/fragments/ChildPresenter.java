/*
 * Callbacks a child view calls on its presenter for help, low-bar animation, loading and content
 * re-check events.
 */
package com.velvenex.asturfutbol.view.fragments;

public interface ChildPresenter {

    public void closeHelpPressed();

    public void hideLowBarAnimationFinished();

    public void helpPressed();

    public void showParentLoading(boolean show);

    public void reCheckContents();
}
