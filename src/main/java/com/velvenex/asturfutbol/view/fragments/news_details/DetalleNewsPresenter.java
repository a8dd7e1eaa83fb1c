/*
 * Sits between the detail fragment and the REST reader. initialized registers with the parent
 * presenter, when one is set, and requests the details for the URL of the item in ConstantHelper.
 * The reader answers through detailsOK or detailsKO, and both hand text to the view, so an error
 * message is shown as the page body. paused and resumed only toggle a flag, and the other
 * callbacks do nothing.
 */
package com.velvenex.asturfutbol.view.fragments.news_details;

import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.rssNewsDetails.RESTNewsDetailsListener;
import com.velvenex.asturfutbol.model.rssNewsDetails.RESTReadNewsDetail;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

public class DetalleNewsPresenter implements DetalleNewsPresenterFecade, ChildPresenter,
                                             RESTNewsDetailsListener {

    /**
     * Held for the presenter's whole lifetime; content and errors are both sent to it.
     */
    private DetalleNewsFragmentView detalleNewsFragmentView;
    private ParentPresenter         parentPresenter;
    private boolean                 paused = false;

    public DetalleNewsPresenter(DetalleNewsFragmentView detalleNewsFragmentView) {
        this.detalleNewsFragmentView = detalleNewsFragmentView;
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        // The parent is optional; without it the fetch still happens but no registration is made.
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(20,
                                       this);
        }

        RESTReadNewsDetail.getInstance().getDetailsNews(
                this,
                ConstantHelper.getNoticias().getUrlNew());

    }

    @Override
    public void detailsOK(String content) {
        // Content is passed on unchanged; the view does the rewriting.
        detalleNewsFragmentView.setContentTextWebView(content);
    }

    @Override
    public void detailsKO(String errorMessage) {
        // The reader passes null when the error body cannot be read; the view can't parse it.
        if (errorMessage != null) detalleNewsFragmentView.setContentTextWebView(errorMessage);
    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void resumed() {
        paused = false;
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void showParentLoading(boolean visible) {

    }

    @Override
    public void closeHelpPressed() {
    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

}
