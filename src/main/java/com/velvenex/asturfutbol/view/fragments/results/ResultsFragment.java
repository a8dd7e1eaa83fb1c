/*
 * Shows a group's match results as a list under a horizontal picker of matchdays, with
 * pull-to-refresh, a cached native ad placed in the list and an optional interstitial. A presenter
 * facade drives it. The fragment reports lifecycle events (initialized, resumed, paused) and
 * picker choices, and the presenter calls back into the view methods to fill the picker, the title
 * and the list. Those callbacks may arrive off the main thread, so each one goes through the
 * attached Activity's runOnUiThread and does nothing once the fragment is detached. Matchdays are
 * 1-based toward the presenter and 0-based as picker positions. setPresenter must be called before
 * the view is created.
 */
package com.velvenex.asturfutbol.view.fragments.results;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.model.entities.gson.RESTFechaJornada;
import com.velvenex.asturfutbol.utils.DividerDecoration;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.JornadasAdapter;
import com.velvenex.asturfutbol.view.adapters.ResultsAdapter;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class ResultsFragment extends Fragment implements ResultsFragmentView {

    @BindView(R.id.picker)
    DiscreteScrollView picker;

    @BindView(R.id.competicionTitleTextView)
    TextView competicionTitleTextView;

    @BindView(R.id.resultadosRecyclerView)
    RecyclerView resultadosRecyclerView;

    /**
     * Bound as a plain View because only its visibility is toggled, by noDataFound and
     * setUpHorizontalPicker.
     */
    @BindView(R.id.sinResultadosTextView)
    View sinResultadosTextView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set in onAttach only when the host is an Activity and cleared in onDetach. Every presenter
     * callback checks it, so work that arrives after detach is dropped.
     */
    private Activity act;
    private ResultsAdapter adapter;
    private ResultsFragmentPresenterFacade presenterFacade;
    /**
     * Latest matches from the presenter, kept so the native-ad callbacks can rebuild the list with
     * the ad inserted without asking for the data again.
     */
    private List<ResultsMatch> listResultados = new ArrayList<>();

    /**
     * Kept in a field so initializePicker can remove the previous listener before adding a new
     * one. Without that, each picker setup would add another listener and report every scroll end
     * more than once.
     */
    DiscreteScrollView.ScrollStateChangeListener scrollStateChangeListener = null;

    /**
     * Failed native-ad attempts since the last resume. With the check below, at most five loads
     * are tried: the fifth failure makes it 5, which stops the retries.
     */
    private int contIntentoNativoResult = 0;


    /**
     * onViewCreated, onResume and onPause use presenterFacade without a null check, so this must
     * run before the fragment reaches those callbacks.
     */
    public void setPresenter(ResultsFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the @BindView fields from the inflated layout; every view access below depends on
        // this happening first.
        ButterKnife.bind(this, view);

        // act is dereferenced here and in the divider builder, so this relies on the host being an
        // Activity that onAttach has already stored.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(act);
        resultadosRecyclerView.setLayoutManager(layoutManager);
        resultadosRecyclerView.setHasFixedSize(false);
        resultadosRecyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerDecoration decor = new DividerDecoration.Builder(act)
                .setHeight(R.dimen.one)
                .setPadding(act.getResources().getDimension(R.dimen.twenty))
                .setColorResource(R.color.primary_color)
                .build();

        resultadosRecyclerView.addItemDecoration(decor);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
            // Pull-to-refresh locks the picker so the day can't change mid-reload;
            // setItemsForMatchesListView enables it again when the new results arrive.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                picker.setEnabled(false);
                if (this.presenterFacade != null) {
                    this.presenterFacade.refreshContentsForSelectedGroup();
                }
            });
        }

        // The shared interstitial is shown only if it has finished loading and the presenter
        // reports isPublic.
        if(((Application) act.getApplication()).mInterstitialAd.isLoaded() && presenterFacade.isPublic())
        ((Application) act.getApplication()).mInterstitialAd.show();

        picker.setOrientation(DSVOrientation.HORIZONTAL);
        picker.setItemTransitionTimeMillis(150);
        picker.setSlideOnFling(true);
        // Neighbouring matchday cards shrink to 70% so the centred one stands out.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.7f)
                .build());

        // Called last because the presenter's callbacks use the picker and the list configured
        // above.
        presenterFacade.initialized();

    }


    @Override
    public void onResume() {
        super.onResume();
        presenterFacade.resumed();

        // A native ad is requested only when none is cached. Resetting the counter gives each
        // resume a fresh budget of five attempts.
        if (ConstantHelper.nativeAdResultado == null) {
            contIntentoNativoResult = 0;
            cargarNativoResultado();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        presenterFacade.paused();
    }


    @Override
    public void resetAdapter() {
        if(act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the list with an empty adapter, clearing any shown results.
                        adapter = new ResultsAdapter(act, presenterFacade, new ArrayList<>());
                        resultadosRecyclerView.setAdapter(adapter);
                    }
                });
        }
    }

    @Override
    public void setItemsForMatchesListView(final List<ResultsMatch> matches) {
        //Actualizamos la lista de resultados
        listResultados = matches;

        if(act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        picker.setEnabled(true);

                        List<Object> listaObjects = new ArrayList<>();
                        int i = 0;
                        for (ResultsMatch result : matches) {
                            // The pre-increment makes i equal 2 at the second match, so the ad
                            // goes before it. For matches A, B, C the list becomes A, ad, B, C.
                            // With a single match, or an empty list, no ad is added. The list is
                            // typed as Object because it mixes ads and matches.
                            if (++i == 2 && ConstantHelper.nativeAdResultado != null && presenterFacade.isPublic()) {
                                listaObjects.add(ConstantHelper.nativeAdResultado);
                            }
                            listaObjects.add(result);
                        }

                        adapter = new ResultsAdapter(act, presenterFacade, listaObjects);
                        resultadosRecyclerView.setAdapter(adapter);

                        // Half a second after the list is shown, pending requests set elsewhere in
                        // ConstantHelper are run. Each flag is cleared before its action, so it
                        // fires only once. Several flags set together all fire, in this order.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ConstantHelper.isMatchNoti()) {
                                    ConstantHelper.setIsMatchNoti(false);
                                    presenterFacade.matchRecordPressed(ConstantHelper.getMatchID());
                                }
                                if (ConstantHelper.isPrevioNoti()) {
                                    ConstantHelper.setIsPrevioNoti(false);
                                    presenterFacade.matchPreviewPressed(ConstantHelper.getMatchID());
                                }
                                if (ConstantHelper.isClasification()) {
                                    ConstantHelper.setIsClasification(false);
                                    presenterFacade.clasificationPressed();
                                }
                                if (ConstantHelper.isCalendar()) {
                                    ConstantHelper.setIsCalendar(false);
                                    presenterFacade.calendarPressed();
                                }
                            }
                        }, 500);

                        // Stops the spinner left running by a pull-to-refresh or by
                        // showLoading(true).
                        if(mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        }
    }

    @Override
    public void setCurrentDayForGroup(final int index) {
            if(act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // index is used as a 0-based picker position, unlike the 1-based matchdays
                        // sent to the presenter.
                        picker.scrollToPosition(index);
                    }
                });
            }
    }

    @Override
    public void setNameOfGroup(final String name) {
        if(act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        competicionTitleTextView.setText(name);
                    }
                });
        }
    }

    @Override
    public void showLoading(final boolean show) {
        if(act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipeRefreshLayout != null) {
                            // The change is queued on the refresh layout's own message queue
                            // instead of being applied inside this runnable.
                            mSwipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only showing changes visibility, undoing the GONE set by
                                    // noDataFound. Hiding just stops the spinner.
                                    if (show && mSwipeRefreshLayout != null) {
                                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (mSwipeRefreshLayout != null) {
                                        mSwipeRefreshLayout.setRefreshing(show);
                                    }
                                }
                            });
                        }
                    }
                });
        }
    }

    @Override
    public void setUpHorizontalPicker(final List<RESTFechaJornada.FechaJornada> values, final int matchDay) {
            if(act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(act != null) {
                            // Reverses noDataFound: hides the empty message and shows the picker
                            // again.
                            sinResultadosTextView.setVisibility(View.GONE);
                            picker.setVisibility(View.VISIBLE);

                            initializePicker(values);

                            if (presenterFacade != null) {
                                // Queued on the list's message queue so it runs after the new
                                // picker adapter has been set. If matchDay is 3, the picker moves
                                // to position 2 and the presenter gets day 3. If it is 0 or
                                // negative, position 0 and day 1 are used.
                                resultadosRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Kept disabled until setItemsForMatchesListView delivers
                                        // the results for this day.
                                        picker.setEnabled(false);
                                        picker.scrollToPosition(matchDay > 0 ? matchDay - 1 : 0);
                                        if (presenterFacade != null) {
                                            presenterFacade.matchDaySelected(matchDay > 0 ? matchDay : 1);
                                        }

                                    }
                                });
                            }

                        }
                        }
                });
            }

    }

    @Override
    public void noDataFound() {
            if(act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(act != null && act != null) {
                            // Shows the empty message and hides both the picker and the refresh
                            // layout. A later showLoading(true) makes the refresh layout visible
                            // again.
                            sinResultadosTextView.setVisibility(View.VISIBLE);
                            picker.setVisibility(View.GONE);
                            if(mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
    }

    @Override
    public void nonMatchesForSelectedDay(final int oldIndex) {
        // After a one-second delay, shows a toast and moves back to the previous day. oldIndex is
        // 1-based: with 4, the picker goes to position 3 and day 4 is requested again.
        picker.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(act != null) {
                    Toast.makeText(act, R.string.no_matches_for_selected_day, Toast.LENGTH_LONG).show();
                    picker.requestFocus();
                    // Stops the spinner; showLoading posts through runOnUiThread itself, so
                    // calling it from this posted runnable is fine.
                    showLoading(false);
                    picker.setEnabled(false);
                    picker.scrollToPosition(oldIndex - 1);
                    if (presenterFacade != null) {
                        presenterFacade.matchDaySelected(oldIndex);
                    }
                }
            }
        }, 1000);
    }


    private void initializePicker(final List<RESTFechaJornada.FechaJornada> list) {

        picker.removeScrollStateChangeListener(scrollStateChangeListener);
        scrollStateChangeListener = new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScrollEnd(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                if (presenterFacade != null) {
                    // Scroll positions start at 0 and matchdays at 1, so position 4 selects day 5.
                    presenterFacade.matchDaySelected(adapterPosition + 1);
                }
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {

            }
        };
        picker.addScrollStateChangeListener(scrollStateChangeListener);

        try {
            List<String> result = new ArrayList<>();
            for (RESTFechaJornada.FechaJornada jornada : list) {
                // One label per entry, in list order: the word "Jornada", its number, then its
                // date on a second line.
                result.add("Jornada " + jornada.jornada + "\n" + jornada.fecha);
            }

            picker.setAdapter(new JornadasAdapter(act, result));

        } catch (ArrayIndexOutOfBoundsException | NullPointerException ae) {
            if (presenterFacade != null) {
                Toast.makeText(act, R.string.connectivity_error_tit, Toast.LENGTH_LONG).show();
                if (presenterFacade != null) {
                    presenterFacade.pickerFailed();
                }
            }
        }
    }

    private void cargarNativoResultado() {
            if(act != null) {
                // One loader accepts either an app-install or a content native ad, using the ad
                // unit id from string resources.
                AdLoader nativoResultado = new AdLoader.Builder(act, VelvenexGeneralHelper.getString(R.string.nativo_resultado))
                        .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                            @Override
                            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                                // Stored in ConstantHelper so later list builds and resumes reuse
                                // it instead of reloading. The list is then rebuilt from
                                // listResultados so the ad appears at once. This also replays any
                                // pending ConstantHelper requests.
                                ConstantHelper.setNativeAdResultado(appInstallAd);
                                setItemsForMatchesListView(listResultados);
                            }
                        })
                        .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                            @Override
                            public void onContentAdLoaded(NativeContentAd contentAd) {
                                ConstantHelper.setNativeAdResultado(contentAd);
                                setItemsForMatchesListView(listResultados);
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Retry a limited number of times
                                contIntentoNativoResult++;
                                // Retries only after a failure, each time with a new loader.
                                if (contIntentoNativoResult < 5) {
                                    cargarNativoResultado();
                                }
                            }
                        })
                        .build();
                nativoResultado.loadAd(new AdRequest.Builder().build());
            }
        }

}
