/*
 * Operations the news fragment calls on its presenter: page requests, refresh, item selection,
 * notification loading and the public-content check that gates ads.
 */
package com.velvenex.asturfutbol.view.fragments.news;

import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface NewsFragmentPresenterFacade extends FragmentPresenterFacade {
    void setUrlNews(String urlNews);
    void newAtIndexSelected(New selectedNew);
    void onLoadMore(int page);
    void onRefresh();
    void loadNotifNew(String url);
    boolean isPublic();
}
