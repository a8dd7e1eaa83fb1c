package com.velvenex.asturfutbol.view.fragments.circulars;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Circular;
import com.velvenex.asturfutbol.view.adapters.CircularesAdapter;
import com.velvenex.asturfutbol.view.fragments.news.ListenerCancelLoadMore;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the circulars list with swipe-to-refresh and bottom-of-list loading. Each answer
 * replaces the list, and a native ad is placed after every seven circulars.
 */
public class CircularsFragment extends Fragment implements CircularsFragmentView, OnRefreshListener, OnLoadMoreListener, ListenerCancelLoadMore {

    // La actividad que contiene al fragment
    private Activity act;
    //Presentador facade
    private CircularsFragmentPresenterFacade presenterFacade;
    //Adapter
    private CircularesAdapter adapter;
    // El RecyclerView
    @BindView(R.id.swipe_target)
    RecyclerView circularsRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.loadingView)
    View loadingView;

    /**
     * Counts circulars added within the current batch, so ad positions start again with each
     * answer.
     */
    private int numCircular = 0;

    public List<Object> circulars = new ArrayList<>();

    int numAd = 0;

    public void setPresenter(CircularsFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // act is only set when the host is an Activity. While it is null, incoming circulars are
        // dropped.
        if (context instanceof Activity){
            act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach skip their UI work.
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar la vista del fragment de circulares
        return inflater.inflate(R.layout.fragment_circulars, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        this.loadingView.setVisibility(View.VISIBLE);
        // initialized() runs before resumed() so the presenter registers with its parent before it
        // requests data.
        if (presenterFacade != null) presenterFacade.initialized();
        if (presenterFacade != null) presenterFacade.resumed();

        LinearLayoutManager mfLayoutManager = new LinearLayoutManager(act);
        mfLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        circularsRecyclerView.setLayoutManager(mfLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        circularsRecyclerView.addItemDecoration(dividerItemDecoration);

        // Listener swipe para refrescar
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Configurar el caso de scroll abajo para cargar mas informacion en el RecyclerView
        circularsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has settled and the list cannot move further down,
                // which means its last row is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    loadingView.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenterFacade!= null) presenterFacade.resumed();
    }

    /** Metodo para definir las circulares para el RecyclerView personalizado */
    @Override
    public void setCircularsForRecyclerView(final List<Circular> circs) {
        this.loadingView.setVisibility(View.GONE);
        // If detached, the batch is discarded and numCircular does not advance.
        if (act != null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeToLoadLayout.isLoadingMore()){
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (swipeToLoadLayout.isRefreshing()){
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    numCircular = 0;
                    List<Object> listNew = new ArrayList<>();
                    for (Circular circular : circs) {
                        // An ad is inserted before a circular whenever seven circulars precede it,
                        // never at zero. For example, the first batch of 10 becomes 7 circulars,
                        // an ad, then 3 circulars, 11 items in all. No ad is added when the
                        // presenter reports the content as not public or when no native ad is
                        // available.
                        if (numCircular % 7 == 0 && numCircular != 0 && presenterFacade.isPublic() && ConstantHelper.getNativeAdNew() != null) {
                            listNew.add(ConstantHelper.getNativeAdNew());
                        }
                        numCircular++;
                        listNew.add(circular);
                    }

                    // circulars keeps every batch received, ads included.
                    circulars.addAll(listNew);
                    // Only the first batch creates the adapter; a later answer (the reader always
                    // sends the whole list) replaces its rows, on the view made again after the
                    // back stack too.
                    if (adapter != null) {
                        circularsRecyclerView.setAdapter(adapter);
                        adapter.setList(listNew);
                    } else {
                        adapter = new CircularesAdapter(act, presenterFacade, listNew, CircularsFragment.this);
                        circularsRecyclerView.setAdapter(adapter);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (presenterFacade != null) presenterFacade.paused();
        super.onPause();
    }

    /** Para refrescar los datos del RecyclerView */
    @Override
    public void onRefresh() {
        if (presenterFacade != null) presenterFacade.onRefresh();
        // The adapter is emptied right away while the new request is still pending, so the
        // refreshed batch starts an empty list.
        if(adapter != null) adapter.clear();
    }

    /** The end of the list asks the circulars again; their answer ends the loading. */
    @Override
    public void onLoadMore() {
        if (presenterFacade != null) presenterFacade.onLoadMore();
    }

    @Override
    public void selectItem(int position, int section, boolean scrolled) {

    }

    @Override
    public void cancelLoadMore() {
        // Stops both indicators, so the layout does not stay in a loading or refreshing state.
        if (swipeToLoadLayout.isLoadingMore()){
        swipeToLoadLayout.setLoadingMore(false);
    }
        if (swipeToLoadLayout.isRefreshing()){
        swipeToLoadLayout.setRefreshing(false);
    }
    }

    @Override
    public void showLoading(final boolean show) {
        if (act != null){
            circularsRecyclerView.post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}
