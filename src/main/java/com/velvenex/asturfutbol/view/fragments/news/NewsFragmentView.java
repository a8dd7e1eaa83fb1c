/*
 * Calls the presenter makes into the news fragment: emptying the list, delivering a page and
 * passing notification HTML.
 */
package com.velvenex.asturfutbol.view.fragments.news;

import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface NewsFragmentView extends FragmentView {
    void clearAdapter();
    void setItemsForNewsRecyclerView(List<New> noticias, boolean setAll);
    void loadHTMLNewFromNotif(String html);
}
