/*
 * Shows one match: a header with team names, score, date and badges, two lists (lineup and
 * incidents) that slide in and out behind a segmented control, and an overlay that renders an HTML
 * document in a WebView. The fragment holds no logic of its own: swipe-to-refresh, segment
 * changes, icon and button clicks and resume/pause go to the presenter facade given through
 * setPresenter, and the presenter pushes data back through the MatchRecordFragmentView methods.
 * The host Activity captured in onAttach is the shared state: almost every view method returns
 * silently while it is null, and UI work is posted to the main thread. The segment buttons stay
 * disabled while a list is loading and are enabled again when new items arrive.
 */
package com.velvenex.asturfutbol.view.fragments.matchrecord;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.mikepenz.iconics.view.IconicsImageView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.model.entities.MatchRecordIncident;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.utils.DividerDecoration;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.MatchRecordAdapter;
import com.velvenex.asturfutbol.view.adapters.StartUpAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;
import java.util.Locale;

public class MatchRecordFragment extends Fragment implements MatchRecordFragmentView {

    @BindView(R.id.equipoLocalTextView)
    TextView localTextView;

    @BindView(R.id.equipoVisTextView)
    TextView visTextView;

    @BindView(R.id.resultado)
    TextView resultadosTextView;

    @BindView(R.id.fecha)
    TextView fechaTextView;

    @BindView(R.id.btnVerActa)
    TextView btnVerActa;

    @BindView(R.id.iconActa)
    IconicsImageView iconActa;

    @BindView(R.id.iconCloseActa)
    IconicsImageView iconCloseActa;

    @BindView(R.id.eqLocalImageView)
    ImageView localImageView;

    @BindView(R.id.eqVisImageView)
    ImageView visImageView;

    @BindView(R.id.shadow1)
    View shadow1;

    @BindView(R.id.shadow2)
    View shadow2;

    @BindView(R.id.lineUpRecyclerView)
    RecyclerView lineUpRecyclerView;

    @BindView(R.id.partidoRecyclerView)
    RecyclerView partidoRecyclerView;

    @BindView(R.id.lineUpSwipeRefreshLayout)
    SwipeRefreshLayout lineupSwipeRefreshLayout;

    @BindView(R.id.incidentsSwipeRefreshLayout)
    SwipeRefreshLayout incidentsSwipeRefreshLayout;

    @BindView(R.id.dualContainer)
    SegmentedGroup segmentedGroup;

    @BindView(R.id.alineacionOption)
    RadioButton alineacionButton;

    @BindView(R.id.contentActa)
    RelativeLayout contentActa;

    @BindView(R.id.webViewActa)
    WebView webViewActa;

    @BindView(R.id.contentLoadingActa)
    RelativeLayout contentLoadingActa;

    @BindView(R.id.contentAlertActa)
    RelativeLayout contentAlertActa;

    @BindView(R.id.imgLoadingActa)
    ImageView imgLoadingActa;

    /**
     * Null until setPresenter is called; every use is null-checked, so without a presenter the
     * screen just stays empty.
     */
    private MatchRecordFragmentPresenterFacade presenterFacade;
    /**
     * Lineup adapter, replaced by a new instance each time lineup items arrive.
     */
    private StartUpAdapter adapter;
    /**
     * Incidents adapter, replaced in setItemsForIncidentsListView and cleared by
     * resetAdapter(false).
     */
    private MatchRecordAdapter adapter2;
    /**
     * Sticky header decoration bound to the current lineup adapter; a new one is built with each
     * adapter and removed by resetAdapter(true).
     */
    private StickyHeaderDecoration decor;
    /**
     * Set by setInitialInfoFromMatchResult; lineup items are only displayed once it is non-null,
     * because the local team ID is read from it.
     */
    private ResultsMatch matchData;
    /**
     * Host activity, set in onAttach and cleared in onDetach; posted runnables check it to skip
     * work after detach.
     */
    private Activity act;

    public MatchRecordFragment() {
    }

    /**
     * Must be called before onViewCreated, or the initialized() call there does not reach the
     * presenter.
     */
    public void setPresenter(MatchRecordFragmentPresenterFacade presenter) {
        this.presenterFacade = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A non-Activity context leaves act null, which turns the view methods below into no-ops.
        if (context instanceof Activity) {
            act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_matchrecord, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // BINDING
        ButterKnife.bind(this, view);

        // SET COLOR

        segmentedGroup.setTintColor(VelvenexGeneralHelper.getColor(act, R.color.primary_color));
        // Checked before the group listener is set further down, so this default selection does
        // not notify the presenter.
        alineacionButton.setChecked(true);

        // CREATE THE LAYOUT MANAGERS
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        // The incidents list; its adapter is assigned later, when setItemsForIncidentsListView
        // runs.
        partidoRecyclerView.setLayoutManager(linearLayoutManager);
        // SET A FEW OPTIMIZATION PARAMETERES
        partidoRecyclerView.setHasFixedSize(false);
        // SET THE DEFAULT ITEM ANIMATOR
        partidoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // RECYCLER VIEW FOR LINEUP

        DividerDecoration dividerDecoration = new DividerDecoration.Builder(act)
                .setHeight(R.dimen.one)
                .setPadding(act.getResources().getDimension(R.dimen.twenty))
                .setColorResource(R.color.light_gray_background)
                .build();

        // The lineup list gets the divider now; its adapter and sticky headers are added when
        // items arrive.
        lineUpRecyclerView.setHasFixedSize(true);
        lineUpRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        lineUpRecyclerView.addItemDecoration(dividerDecoration);

        // LISTENER FOR SWIPE TO REFRESH

        // COLORS
        lineupSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act,
                R.color.primary_color),
                VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        incidentsSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act,
                R.color.primary_color),
                VelvenexGeneralHelper.getColor(act, R.color.puntosColor));

        // LISTENERS
        lineupSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenterFacade != null) {
                    presenterFacade.refreshLineUpContents();
                }
                // Both segment buttons are locked during a refresh so the user cannot switch
                // panels mid-load; the setItems methods enable them again.
                for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                    segmentedGroup.getChildAt(i).setEnabled(false);
                }
            }
        });

        incidentsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenterFacade != null) {
                    presenterFacade.refreshMatchRecordContents();
                }
                for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                    segmentedGroup.getChildAt(i).setEnabled(false);
                }
            }
        });

        // DISABLE VIEWS WHILE THEIR LOADING

        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            // Locked from the start too, so the user cannot switch panels before the first list of
            // items has arrived.
            segmentedGroup.getChildAt(i).setEnabled(false);
        }

        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (presenterFacade != null) {
                    // Passes true when the lineup option is checked and false for the other
                    // option.
                    presenterFacade.lineUpOrMatchSelected(checkedId == R.id.alineacionOption);

                }
            }
        });

        // SHOW THE LINEUP OPTION BY DEFAULT

        showLineUpPanel(true, false);

        if (presenterFacade != null) {
            // Called last, after the listeners and the initial panel position are set, so the
            // presenter's first responses find the views ready.
            presenterFacade.initialized();
        }

        iconActa.setOnClickListener(v -> {
            if (presenterFacade != null) {
                presenterFacade.onClickActa();
            }
        });

        iconCloseActa.setOnClickListener(v -> {
            // Only hides the overlay; the WebView keeps its page until txtActaRecived loads a new
            // one.
            contentActa.setVisibility(View.GONE);
        });

        btnVerActa.setOnClickListener(v -> {
            if (presenterFacade != null) {
                presenterFacade.onClickVerActa();
            }
        });

    }

    // LIFE CYCLE
    @Override
    public void onResume() {
        super.onResume();

        if (presenterFacade != null) {
            // Lifecycle events are forwarded so the presenter can start or stop its own work.
            this.presenterFacade.resumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenterFacade != null) {
            this.presenterFacade.paused();
        }
    }

    /////////////////////////
    // MatchRecordFragmentView METHODS //
    /////////////////////////

    @Override
    public void setInitialInfoFromMatchResult(final SpringSystem springSystem,
                                              final ResultsMatch resultsMatch) {
        // Stored before the activity check, so the lineup can use it even if the header is not
        // drawn.
        this.matchData = resultsMatch;
        if (act != null) {
            // Runs on the UI thread, so the presenter may call this from any thread.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Local team's name
                    localTextView.setText(resultsMatch != null &&
                            resultsMatch.getEqLocalNombre() != null ? resultsMatch.getEqLocalNombre() : "");
                    // Away team's name
                    visTextView.setText(resultsMatch != null &&
                            resultsMatch.getEqVisNombre() != null ? resultsMatch.getEqVisNombre() : "");
                    // Match's results (hyphened values, i.e. "1 - 2")
                    if (resultsMatch != null &&
                            (resultsMatch.getEqVisResultado() != -1 && resultsMatch.getEqLocalResultado() != -1)) {
                        // Either score at -1 leaves the text blank; otherwise local comes first,
                        // e.g. local 2 and away 1 give "2 - 1".
                        resultadosTextView.setText(String.format(Locale.getDefault(), "%d - %d",
                                resultsMatch.getEqLocalResultado(), resultsMatch.getEqVisResultado()));
                    } else {
                        resultadosTextView.setText("");
                    }
                    // Local team's badge
                    if (resultsMatch!= null && resultsMatch.getEqLocalEscudoURL() != null &&
                            !resultsMatch.getEqLocalEscudoURL().equals("") &&
                            !resultsMatch.getEqLocalEscudoURL().contains("sinescudo.jpg")) {
                        // Only a real badge URL gets the listener that shows the shadow and runs
                        // the spring; URLs that are empty or contain sinescudo.jpg use the bundled
                        // drawable below.
                        Glide.with((Activity) act)
                                .load(resultsMatch.getEqLocalEscudoURL())
                                .transform(new CircleTransformGlide(act))
                                .listener(new RequestListener<String, GlideDrawable>() {

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                                   Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                                   boolean isFirstResource) {

                                        // The shadow appears only after a successful load;
                                        // returning false lets Glide still place the image in the
                                        // view itself.
                                        shadow1.setVisibility(View.VISIBLE);
                                        animateImageView(springSystem, localImageView, shadow1);
                                        return false;
                                    }

                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                })
                                .into(localImageView);
                    } else {
                        // Fallback badge, loaded with the same circle transform but with no shadow
                        // or animation.
                        Glide.with((Activity) act)
                                .load(R.drawable.sinescudo)
                                .transform(new CircleTransformGlide(act))
                                .into(localImageView);
                    }
                    // Away team's badge
                    if (resultsMatch != null && resultsMatch.getEqVisEscudoURL() != null &&
                            !resultsMatch.getEqVisEscudoURL().equals("") &&
                            !resultsMatch.getEqVisEscudoURL().contains("sinescudo.jpg")) {
                        Glide.with((Activity) act)
                                .load(resultsMatch.getEqVisEscudoURL())
                                .transform(new CircleTransformGlide(act))
                                .listener(new RequestListener<String, GlideDrawable>() {

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                                   Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                                   boolean isFirstResource) {

                                        shadow2.setVisibility(View.VISIBLE);
                                        animateImageView(springSystem, visImageView, shadow2);
                                        return false;
                                    }

                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                })
                                .into(visImageView);
                    } else {
                        Glide.with((Activity) act)
                                .load(R.drawable.sinescudo)
                                .transform(new CircleTransformGlide(act))
                                .into(visImageView);
                    }
                    // Matchday date
                    fechaTextView.setText(resultsMatch != null &&
                            resultsMatch.getMatchDate() != null ? resultsMatch.getMatchDate() : "");

                }
            });
        }

    }


    /**
     * Uses a new spring from the shared SpringSystem and moves it toward an end value of 1. Each
     * update applies the spring's current value as both X and Y scale to the badge and its shadow,
     * so they grow together. SpringConfig takes tension 100 and friction 7; the low friction lets
     * the value pass 1 before it settles, which gives a bounce.
     */
    private void animateImageView(final SpringSystem springSystem, final View imageView, final View shadowView) {
        Spring spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                imageView.setScaleX(value);
                imageView.setScaleY(value);
                shadowView.setScaleX(value);
                shadowView.setScaleY(value);
            }
        });
        spring.setSpringConfig(new SpringConfig(100, 7));
        // Setting the end value starts the motion; onSpringUpdate runs on every step until the
        // spring rests.
        spring.setEndValue(1);
    }

    /**
     * Both lists sit side by side and are moved only through their x position: the lineup is on
     * screen at 0 with incidents off to the right at screen width, or the lineup is at minus
     * screen width with incidents at 0. For example, on a 1080 px wide screen an animated show
     * slides incidents from 0 to 1080 and the lineup from -1080 to 0 over 400 ms; hiding reverses
     * this over 500 ms.
     */
    @Override
    public void showLineUpPanel(final boolean show, final boolean animated) {

        if (act != null) {
            // Posted to the lineup layout so it runs on the UI thread after the pending layout
            // pass.
            lineupSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {

                    // act is checked again because the fragment may detach between post and run.
                    if (show && act != null) {
                        if (animated) {
                            ObjectAnimator animationIncidents = ObjectAnimator
                                    .ofFloat(incidentsSwipeRefreshLayout, "x", 0, VelvenexGeneralHelper.getScreenWidth(act));
                            animationIncidents.setDuration(400);
                            animationIncidents.start();


                            ObjectAnimator animationLineUp = ObjectAnimator
                                    .ofFloat(lineupSwipeRefreshLayout, "x", -VelvenexGeneralHelper.getScreenWidth(act), 0);
                            animationLineUp.setDuration(400);
                            animationLineUp.start();
                        } else {
                            // The non-animated show only moves incidents off to the right; the
                            // lineup keeps its current x.
                            incidentsSwipeRefreshLayout.setX(VelvenexGeneralHelper.getScreenWidth(act));
                        }

                    } else {

                        if (act != null) {
                            if (animated) {
                                ObjectAnimator animationIncidents2 = ObjectAnimator
                                        .ofFloat(incidentsSwipeRefreshLayout, "x", VelvenexGeneralHelper.getScreenWidth(act), 0);
                                animationIncidents2.setDuration(500);
                                animationIncidents2.start();

                                ObjectAnimator animationLineUp2 = ObjectAnimator
                                        .ofFloat(lineupSwipeRefreshLayout, "x", 0, -VelvenexGeneralHelper.getScreenWidth(act));
                                animationLineUp2.setDuration(500);
                                animationLineUp2.start();
                            } else {
                                // Non-animated switch to incidents: the lineup goes off to the
                                // left and incidents move to 0.
                                lineupSwipeRefreshLayout.setX(-VelvenexGeneralHelper.getScreenWidth(act));
                                incidentsSwipeRefreshLayout.setX(0);
                            }

                        }


                    }
                }
            });
        }

    }

    /**
     * true clears the lineup adapter (read back from the RecyclerView) and removes its sticky
     * header decoration; false clears the incidents adapter.
     */
    @Override
    public void resetAdapter(final boolean shuoldClearLineUpAdapter) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (shuoldClearLineUpAdapter) {
                        ((StartUpAdapter) lineUpRecyclerView.getAdapter()).clear();
                        lineUpRecyclerView.removeItemDecoration(decor);
                    } else {
                        adapter2.clear();
                    }
                }
            });
        }
    }

    /**
     * Items are dropped unless both the activity and matchData are present. Otherwise the segment
     * buttons are enabled again and a new adapter is built with the local team ID and the
     * presenter.
     */
    @Override
    public void setItemsForLineUpListView(final List<LineUpRow> items) {
        if (act != null) {
            lineUpRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // If the instance of the activity is null we don't need to proceed.
                    if (act != null && matchData != null) {
                        // Re-Enabling views:
                        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                            // Enabled only on this branch; if matchData is still null the buttons
                            // stay locked.
                            segmentedGroup.getChildAt(i).setEnabled(true);
                        }

                        if (matchData == null && presenterFacade != null)
                            presenterFacade.errorDetected(0);
                        // Lets build the adapter again, with the sticky headers decoration
                        adapter = new StartUpAdapter(act, items, matchData.getEqLocalID(), presenterFacade);
                        // A new decoration per adapter, since the sticky headers are read from
                        // that adapter.
                        decor = new StickyHeaderDecoration(adapter);
                        lineUpRecyclerView.setAdapter(adapter);
                        // Inserted at index 1, after the divider at index 0, so decorations are
                        // applied in that order.
                        lineUpRecyclerView.addItemDecoration(decor, 1);
                    }
                }
            });
        }

    }

    /**
     * Replaces the incidents adapter with a new one built from items and the presenter.
     */
    @Override
    public void setItemsForIncidentsListView(final List<MatchRecordIncident> items) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Re-Enabling views:
                    for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                        // Enabled before the activity check, so the buttons unlock even if the
                        // adapter is not rebuilt.
                        segmentedGroup.getChildAt(i).setEnabled(true);
                    }
                    if (act != null) {
                        // Lets build the adapter again
                        adapter2 = new MatchRecordAdapter(act, items, presenterFacade);
                        partidoRecyclerView.setAdapter(adapter2);
                    }

                }
            });

        }
    }

    /**
     * lineUp picks which list's refresh spinner to change; the change is posted so it happens on
     * the UI thread.
     */
    @Override
    public void showLoading(boolean lineUp, final boolean show) {

        if (act != null) {
            if (lineUp) {
                lineupSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is checked again inside the runnable before the spinner is
                        // changed.
                        if (lineupSwipeRefreshLayout != null) {
                            lineupSwipeRefreshLayout.setRefreshing(show);
                        }
                    }
                });

            } else {
                incidentsSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (incidentsSwipeRefreshLayout != null) {
                            incidentsSwipeRefreshLayout.setRefreshing(show);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only index 0 is handled; checking the lineup option fires the group listener, which calls
     * lineUpOrMatchSelected(true) when the selection changes. Any other index does nothing.
     */
    @Override
    public void selectSegmentedControl(int index) {
        if (index == 0) {
            segmentedGroup.check(R.id.alineacionOption);
        }
    }

    /**
     * This overload has no effect; loading is shown per list through showLoading(boolean,
     * boolean).
     */
    @Override
    public void showLoading(boolean show) {

    }

    /**
     * Shows the overlay and sets up the WebView each time before loading. With an initial scale of
     * 1, overview mode and a wide viewport, the page is fitted to the screen width. Pinch zoom is
     * on while the on-screen zoom buttons are hidden. A plain WebViewClient keeps link navigation
     * inside the WebView, and JavaScript is enabled.
     */
    @Override
    public void txtActaRecived(String html) {
        contentActa.setVisibility(View.VISIBLE);
        webViewActa.setWebViewClient(new WebViewClient());
        webViewActa.setInitialScale(1);
        webViewActa.getSettings().setLoadWithOverviewMode(true);
        webViewActa.getSettings().setUseWideViewPort(true);
        webViewActa.getSettings().setJavaScriptEnabled(true);
        webViewActa.getSettings().setBuiltInZoomControls(true);
        webViewActa.getSettings().setDisplayZoomControls(false);
        // The HTML string is loaded as UTF-8 text/html with an empty base URL.
        webViewActa.loadDataWithBaseURL("",html,"text/html", "UTF-8","");
    }

    /**
     * 0 shows the loading panel, 1 shows the alert panel, 2 hides both; any other value changes
     * nothing. States 0 and 1 never hide the other panel.
     */
    @Override
    public void mostrarCargarndo(int estado) {
        switch (estado){
            case 0:
                contentLoadingActa.setVisibility(View.VISIBLE);
                break;
            case 2:
                contentLoadingActa.setVisibility(View.GONE);
                contentAlertActa.setVisibility(View.GONE);
                break;
            case 1:
                contentAlertActa.setVisibility(View.VISIBLE);
                break;
        }
    }

}
