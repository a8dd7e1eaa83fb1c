/*
 * Shows the fair-play list for the selected group in a RecyclerView, with pull-to-refresh, a group
 * title and an empty-state panel. The fragment only forwards lifecycle events and refresh gestures
 * to the presenter facade supplied through setPresenter. The presenter answers through
 * showLoading, setNameOfGroup and setItemsForFairListView. Those calls may arrive off the main
 * thread, so each one moves its work there through a post or runOnUiThread. The host Activity is
 * kept from onAttach to onDetach, and UI updates that find it null are dropped.
 */
package com.velvenex.asturfutbol.view.fragments.fair_play;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.gson.RESTFairPlay;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.FairPlayAdapter;

import java.util.List;

public class FairPlayFragment extends Fragment implements FairPlayFragmentView{

    @BindView(R.id.fairRecyclerView)
    RecyclerView fairRecyclerView;

    @BindView(R.id.fairSwipeRefreshLayout)
    SwipeRefreshLayout fairSwipeRefreshLayout;

    @BindView(R.id.contentNotData)
    RelativeLayout contentNotData;

    @BindView(R.id.competicionTitleTextView)
    TextView competicionTitleTextView;

    /**
     * Host activity, set in onAttach only when the context is an Activity and cleared in onDetach;
     * it serves as Context for the layout manager and colours and as the thread hop for presenter
     * callbacks.
     */
    private Activity act;
    /**
     * Supplied from outside; onViewCreated and onResume dereference it without a check, so
     * setPresenter must run before the view is created.
     */
    private FairPlayFragmentPresenterFecade presenterFacade;
    /**
     * Rebuilt on every list delivery rather than updated in place.
     */
    private FairPlayAdapter adapter;

    public FairPlayFragment() {}

    public void setPresenter(FairPlayFragmentPresenterFecade facade){this.presenterFacade=facade;}

    /**
     * The arguments bundle is empty; no parameters reach the fragment this way.
     */
    public static FairPlayFragment newInstance(){
        FairPlayFragment fragment = new FairPlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fair_play,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede any use of the annotated fields, which stay null until bind fills them from
        // the inflated layout.
        ButterKnife.bind(this,view);
        presenterFacade.initialized();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        fairRecyclerView.setLayoutManager(linearLayoutManager);
        // Not fixed-size because each delivery can bring a different number of rows.
        fairRecyclerView.setHasFixedSize(false);
        fairRecyclerView.setItemAnimator(new DefaultItemAnimator());

        if (fairSwipeRefreshLayout != null) {
            fairSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));

            // A swipe asks the presenter for a fresh load; the spinner the gesture starts is
            // switched off later through showLoading(false).
            fairSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (presenterFacade != null) {
                        presenterFacade.refreshContentsForListView();
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With a non-Activity context act stays null, so the title and list updates below are
        // skipped.
        if(context instanceof Activity){
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.act = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterFacade.resumed();
    }

    @Override
    public void onPause() {
        // The presenter is marked paused before the base class pauses, so results that arrive
        // afterwards are ignored.
        if (presenterFacade!=null){
            presenterFacade.paused();
        }
        super.onPause();
    }

    //INICIO FairPlayFragmentView
    @Override
    public void showLoading(final boolean show) {
        // Posting to the view's queue runs setRefreshing on the main thread whatever thread called
        // showLoading; the inner null check covers the field being cleared before the runnable
        // runs.
        fairSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (fairSwipeRefreshLayout != null) {
                    fairSwipeRefreshLayout.setRefreshing(show);
                }
            }
        });
    }

    @Override
    public void setNameOfGroup(final String name) {
        // If the fragment is detached the title update is silently lost.
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    competicionTitleTextView.setText(name);
                }
            });
        }
    }

    @Override
    public void setItemsForFairListView(final List<RESTFairPlay.FairPlay> fairPlayList) {
        if (act!=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the runnable runs later and the fragment may have
                    // detached in between.
                    if (act!=null){
                        // An empty list shows the no-data panel and a non-empty one hides it; the
                        // adapter is set either way, so zero rows give an empty list behind the
                        // panel.
                        if(fairPlayList.size() == 0 ){
                            contentNotData.setVisibility(View.VISIBLE);
                        }else{
                            contentNotData.setVisibility(View.GONE);
                        }
                        // The presenter goes to the adapter along with the rows.
                        adapter = new FairPlayAdapter(act,presenterFacade,fairPlayList);
                        fairRecyclerView.setAdapter(adapter);
                    }
                }
            });
        }
    }
    //FIN FairPlayFragmentView
}
