/*
 * Shows a paged news list with native ads between the items, driven by a presenter that fetches
 * each page. A request starts in llamarRestNoticias, which records the row count and the news
 * count and then asks the presenter for contadorPage. The answer comes back through
 * setItemsForNewsRecyclerView, which interleaves ads, appends to noticiasList and then either
 * feeds the adapter or builds a new one. Pull-to-refresh restarts at page 1, while scrolling to
 * the end or swiping up advances the page. onPause drops the adapter and the last page's rows, and
 * the presenter's re-read on resume brings those rows back.
 */
package com.velvenex.asturfutbol.view.fragments.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.NewsAdapter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/*
 * A simple {@link Fragment} subclass.
 */
public class NewsFragment extends Fragment implements NewsFragmentView, OnRefreshListener,
        OnLoadMoreListener, ListenerCancelLoadMore {

    /**
     * Filled by ButterKnife in onViewCreated; loadingView stays visible until the first delivery
     * hides it.
     */
    @BindView(R.id.contentNewsList) RelativeLayout contentPrincipal;
    @BindView(R.id.swipe_target) RecyclerView newsRecycler;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.loadingView) View loadingView;

    /**
     * Must be set through setPresenter before the view is created, since onViewCreated and each
     * delivery use it without a null check.
     */
    private NewsFragmentPresenterFacade presenterFacade;
    /**
     * Held from onAttach to onDetach; deliveries and notification pages run on its UI thread, so
     * they are skipped while it is null.
     */
    private Activity act;

    /**
     * Null until the first delivery and again after each onPause; its null state decides whether a
     * batch is appended or a new adapter is built.
     */
    private NewsAdapter adapter;
    /**
     * Rows on screen, with news items and ad objects mixed, hence the Object type.
     */
    private List<Object> noticiasList = new ArrayList<>();
    /**
     * Last batch without ads; once an ad has loaded, the ad callbacks replay this batch through
     * setItemsForNewsRecyclerView.
     */
    private List<New> noticiasListSinAd = new ArrayList<>();
    public String newNode;
    public boolean shouldLoadNotifNew = false;
    /**
     * numNoticia counts news items placed so far across all pages, so ad slots carry on from page
     * to page; it returns to 0 on a clearing reload, and to its count before the last page asked
     * when onPause drops that page.
     */
    private int numNoticia = 0, contadorPage = 1, contIntentoNativoNews = 0;
    /** Rows and numNoticia as they were before the last page asked. */
    private int filasAntesDePagina = 0, numNoticiaAntesDePagina = 0;

    public NewsFragment() {
        // Required empty public constructor
    }

    public void setPresenter(NewsFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; otherwise act stays null and the UI work that needs it
        // is skipped.
        if (context instanceof Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        loadingView.setVisibility(View.VISIBLE);
        presenterFacade.initialized();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsRecycler.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act, LinearLayoutManager.VERTICAL);
        newsRecycler.addItemDecoration(dividerItemDecoration);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down, the swipe layout is put into
        // load-more, and its listener is this fragment's onLoadMore.
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        llamarRestNoticias(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter re-reads its stored page here, which is why onPause first trims that
        // page's rows.
        if (presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    public void clearAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void setItemsForNewsRecyclerView(List<New> noticias, boolean setAll) {
        noticiasListSinAd = noticias;
        // Hidden before the act check, so the spinner goes away even when the rows cannot be
        // shown.
        loadingView.setVisibility(View.GONE);
        if (act != null)
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A page may answer either a load-more or a refresh, so both indicators are
                    // stopped.
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    List<Object> listAux = new ArrayList();
                    for (New item : noticias) {
                        // An ad goes before an item whose running count is a multiple of 7 but not
                        // of 29, and only when the presenter reports public content and an ad is
                        // loaded. Count 0 is a multiple of 29, so the list never opens with an ad.
                        // Counts 7, 14 ... 196 each get one and 203 is skipped. So a first page of
                        // 10 items becomes 11 rows, with the ad at index 7.
                        if ((numNoticia % 7 == 0) && (numNoticia % 29 != 0)
                                && presenterFacade.isPublic()
                                && ConstantHelper.getNativeAdNew() != null) {
                            listAux.add(ConstantHelper.getNativeAdNew());
                        }
                        listAux.add(item);
                        numNoticia++;
                    }
                    // noticiasList keeps every row including ads, while an existing adapter
                    // receives only this batch.
                    noticiasList.addAll(listAux);
                    if (adapter != null) {
                        adapter.addList(listAux);
                    } else {
                        // The adapter is created lazily on the first delivery, and again after
                        // onPause has dropped it, holding every row stored so far. Its height is
                        // the screen height minus the one_hundred dimension.
                        adapter = new NewsAdapter(act, noticiasList,
                                VelvenexGeneralHelper.getScreenWidth(act),
                                VelvenexGeneralHelper.getScreenHeight(act)
                                        - getResources().getDimensionPixelOffset(R.dimen.one_hundred),
                                presenterFacade, NewsFragment.this);
                        newsRecycler.setAdapter(adapter);
                    }
                    // A news item flagged in ConstantHelper is opened once, after the rows are in
                    // place; clearing the flag first keeps later pages from reopening it.
                    if (ConstantHelper.isNewHome()) {
                        ConstantHelper.setIsNewHome(false);
                        presenterFacade.newAtIndexSelected(ConstantHelper.getNoticias());
                    }
                }
            });
    }

    @Override
    public void showLoading(boolean value) {
        if (act != null) {
            newsRecycler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The presenter is told first, so its paused checks block view callbacks from here on.
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        // Dropping the adapter makes the next delivery build a fresh one and attach it to the
        // recycler. Resuming asks the last page again, so its rows are dropped here and come back
        // with that answer.
        adapter = null;
        // Example: page 1 gave 10 items, which is 11 rows with one ad, and asking for page 2
        // recorded 11 rows and count 10. Pausing, before or after page 2 arrives, cuts back to 11
        // rows and count 10, so page 2 gets the same ad slots when it returns.
        noticiasList.subList(filasAntesDePagina, noticiasList.size()).clear();
        numNoticia = numNoticiaAntesDePagina;
        super.onPause();
    }

    public void loadNewFromNotif(String new_id) {
        // The presenter fetches the node page in the background and answers through
        // loadHTMLNewFromNotif.
        presenterFacade.loadNotifNew(new_id);
    }

    public void loadHTMLNewFromNotif(final String html) {
        if (act != null)
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The node page names its article in its canonical link; that opens as the
                    // news detail. A page that could not be fetched arrives empty.
                    Element link = Jsoup.parse(html).selectFirst("link[rel=canonical]");
                    if (link != null) {
                        // The detail is built from the page title, the whole HTML and the
                        // canonical href.
                        presenterFacade.newAtIndexSelected(new New(Jsoup.parse(html).title(), "", html, null, link.attr("href"), null, null));
                    }
                }
            });
    }

    /**
     * A clearing call starts again from page 1, also when the view is made again after Back (the
     * adapter was dropped in onPause); an adapter that exists is emptied.
     */
    private void llamarRestNoticias(boolean shouldClear) {
        if (shouldClear) {
            numNoticia = 0;
            contadorPage = 1;
            noticiasList.clear();
        }
        if (adapter != null && shouldClear) {
            adapter.clear();
            newsRecycler.setAdapter(adapter);
        }
        // Taken after any clearing, so onPause trims back to exactly this point.
        filasAntesDePagina = noticiasList.size();
        numNoticiaAntesDePagina = numNoticia;
        presenterFacade.onLoadMore(contadorPage);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so the presenter stores the new number for resume
        // and retry.
        contadorPage++;
        llamarRestNoticias(false);
    }

    @Override
    public void onRefresh() {
        // Goes through the fragment's own clearing request rather than the presenter's onRefresh.
        contadorPage = 1;
        llamarRestNoticias(true);
    }

    @Override
    public void cancelLoadMore() {
        // Stops whichever swipe indicator is running without changing the list.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Asks for one native ad for the news list. Once either format loads, it becomes the shared ad
     * in ConstantHelper and the last batch is run through setItemsForNewsRecyclerView again.
     */
    private void loadNativeAdNoticias() {
        AdLoader.Builder builder = new AdLoader.Builder(act, act.getString(R.string.nativo_noticias));
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                ConstantHelper.setNativeAdNew(appInstallAd);
                setItemsForNewsRecyclerView(noticiasListSinAd, false);
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                ConstantHelper.setNativeAdNew(contentAd);
                setItemsForNewsRecyclerView(noticiasListSinAd, false);
            }
        }).withAdListener(new AdListener() {
            @Override public void onAdFailedToLoad(int errorCode) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                        + " load another.");
                // Each failure is counted, and a new load starts only while fewer than 5 have
                // failed, so at most 5 loads are tried.
                contIntentoNativoNews++;
                if(contIntentoNativoNews < 5)
                    loadNativeAdNoticias();
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
