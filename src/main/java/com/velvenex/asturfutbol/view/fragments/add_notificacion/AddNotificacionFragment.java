/*
 * Screen where the user picks what kind of subscription to add: club, team, player or competition.
 * They then either search by text or choose from three chained spinners, and the add button asks
 * the presenter to register. The segmented control swaps the visible panel, clears the result list
 * and sends the presenter a numeric type code. The search query and spinner positions go to the
 * presenter, which sends back spinner lists and search results through the view methods here. The
 * host activity is held from attach to detach, and the blocked flag plus the wheel's visibility
 * decide whether the add button acts or only shows a loading toast.
 */
package com.velvenex.asturfutbol.view.fragments.add_notificacion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.utils.ProgressWheel;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.ClubesBuscarAdapter;
import com.velvenex.asturfutbol.view.adapters.PlayersBuscarAdapter;
import com.velvenex.asturfutbol.view.adapters.SpinerDefaultAdapter;
import com.velvenex.asturfutbol.view.adapters.TeamsBuscarAdapter;

import es.dmoral.toasty.Toasty;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

public class AddNotificacionFragment extends Fragment implements AddNotificacionFragmentView {

    /**
     * Set from outside through setPresenter; most callers check it for null, so events that arrive
     * before it is set are simply dropped.
     */
    private AddNotificaionFragmentPresenterFecade presenterFacade;

    /**
     * All bound views stay null until ButterKnife.bind runs in onViewCreated, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.searchView) SearchView searchView;
    @BindView(R.id.addTextView) TextView addToFavoritesButton;
    @BindView(R.id.settings_progress_wheel) ProgressWheel wheel;
    @BindView(R.id.segmented) SegmentedGroup segmentedGroup;
    @BindView(R.id.recyclerSearch) RecyclerView recyclerView;
    @BindView(R.id.spinerGru) Spinner grupoSpinner;
    @BindView(R.id.spinerFase) Spinner faseSpinner;
    @BindView(R.id.spinerComp) Spinner competicionSpinner;

    /**
     * contentLoading is toggled by showLoading, while contentBuscar and contentCompeticion swap
     * with the segmented choice.
     */
    @BindView(R.id.contentLoading) RelativeLayout contentLoading;
    @BindView(R.id.contentBuscar) RelativeLayout contentBuscar;
    @BindView(R.id.contentCompeticion) RelativeLayout contentCompeticion;
    @BindView(R.id.contentPaso2) RelativeLayout contentPaso2;
    @BindView(R.id.opJugador) RadioButton opJugador;
    @BindView(R.id.opEquipo) RadioButton opEquipo;
    @BindView(R.id.opClub) RadioButton opClub;
    @BindView(R.id.opCompeticion) RadioButton opCompeticion;
    @BindView(R.id.txtPaso2) TextView txtPaso2;

    /**
     * Host activity kept between onAttach and onDetach; it is needed for UI-thread posting,
     * toasts, colors and adapter construction, and those guarded paths do nothing while it is
     * null.
     */
    private Activity act;

    /**
     * Created lazily on the first result of each kind and then reused, with only their lists
     * replaced.
     */
    private ClubesBuscarAdapter clubesBuscarAdapter;
    private TeamsBuscarAdapter teamsBuscarAdapter;
    private PlayersBuscarAdapter playersBuscarAdapter;

    /**
     * Type codes passed to presenter.setTipo: club 1, team 2, player 3, competition 4.
     */
    public int isClub = 1, isEquipo = 2, isJugador = 3, isCompeticion = 4;

    //while true, the add button only shows the loading message
    private boolean blocked = false;

    /**
     * Must be called before onViewCreated: otherwise initialized() is never sent and the segmented
     * listener ignores every change, including the initial club selection.
     */
    public void setPresenter(AddNotificaionFragmentPresenterFecade presenter) {
        presenterFacade = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; for any other context act stays null and the
        // act-guarded work is skipped.
        if(context instanceof Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes the act-guarded callbacks that arrive after detach into
        // no-ops.
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_notificacion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, since every step below uses bound fields.
        ButterKnife.bind(this, view);

        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.primary_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.primary_color));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Only a submitted query reaches the presenter; onQueryTextChange does nothing, so
                // typing alone never searches. Returning false leaves SearchView's default submit
                // handling in place.
                presenterFacade.onChangeTextSearch(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });

        //PREPARAR EL REC
        //prepare the recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        // The layout manager is built with act, which onAttach has already set because attach
        // comes before view creation.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's own size may change as result lists of different lengths are
        // attached.
        recyclerView.setHasFixedSize(false);

        //add divider to items in recycler
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //PREPARAR SEGMENTED CONTROL
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Without a presenter the whole change is ignored, so the panels and hint are not
                // updated either.
                if(presenterFacade != null) {
                    //limpiar adaptador cada vez que cambia de opcion le de a segmented control
                    recyclerView.setAdapter(null);

                    if(checkedId == R.id.opClub) {
                        txtPaso2.setText(getString(R.string.desc_club));
                        searchView.setQueryHint(getString(R.string.buscar_club));
                        contentBuscar.setVisibility(View.VISIBLE);
                        contentCompeticion.setVisibility(View.GONE);
                        presenterFacade.setTipo(isClub);
                    }else if(checkedId == R.id.opEquipo) {
                        txtPaso2.setText(getString(R.string.desc_equipo));
                        searchView.setQueryHint(getString(R.string.buscar_equipo));
                        contentBuscar.setVisibility(View.VISIBLE);
                        contentCompeticion.setVisibility(View.GONE);
                        presenterFacade.setTipo(isEquipo);
                    }else if(checkedId == R.id.opJugador) {
                        txtPaso2.setText(getString(R.string.desc_jugador));
                        searchView.setQueryHint(getString(R.string.buscar_jugador));
                        contentBuscar.setVisibility(View.VISIBLE);
                        contentCompeticion.setVisibility(View.GONE);
                        presenterFacade.setTipo(isJugador);
                    }else if(checkedId == R.id.opCompeticion) {
                        // Competition mode hides the search panel and shows the spinners, leaving
                        // the query hint as it was.
                        txtPaso2.setText(getString(R.string.sel_comp));
                        contentBuscar.setVisibility(View.GONE);
                        contentCompeticion.setVisibility(View.VISIBLE);
                        presenterFacade.setTipo(isCompeticion);
                    }
                }
            }
        });

        // When this changes the checked button, the listener above runs, so the screen starts on
        // the club search panel and, if a presenter is set, with setTipo(1).
        opClub.setChecked(true);

        if(presenterFacade != null){
            // Sent after the initial tab selection, so the presenter already has a type when it
            // starts loading.
            presenterFacade.initialized();
        }
    }

    @OnClick(R.id.addTextView)
    public void addToFavourites() {
        // There are two gates: blocked is set by blockButtons, and the wheel is shown by
        // showLoading. If either is active, a tap only shows the loading toast. The same register
        // call is made whichever tab is selected.
        if(!blocked && wheel.getVisibility() == View.GONE) {
            if(presenterFacade != null) {
                presenterFacade.registerForPushCompeticion();
            }
        }else {
            if(act != null) {
                Toast.makeText(act, R.string.cargando, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(presenterFacade != null){
            presenterFacade.resumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Takes focus off the search field so the input does not stay active while the fragment is
        // paused.
        searchView.clearFocus();

        if(presenterFacade != null){
            presenterFacade.paused();
        }
    }

    /*
     * Methods needed to go BACK to perform the change
     * from 'add subscription' state to
     * 'my susbcriptions' state
     */
    @OnClick(R.id.actionBar)
    public void onClickMisFavoritos(){
        // Unlike the other handlers, this one does not check presenterFacade, so it relies on
        // setPresenter having been called before the user can tap.
        presenterFacade.cargarFragmentNotificacion();
    }

    //MOSTRAR BARRA DE BUSQUEDA CUANDO TOCAN EL ICONO DE 'BUSCAR'
    @OnClick(R.id.searchLayout)
    public void searchViewClicked() {
        // Tapping the surrounding search area opens the SearchView's input, not just the icon.
        searchView.onActionViewExpanded();
    }


    /*
     * Methods associated to the Competitions spinner
     * These methods handle all interactions with the spinner
     * such as setting the items into it, handling the selection
     * of an item...
     */
    @Override
    public void setItemsForCompetitionsSpinner(final List<String> comps) {

        // May be called from a background thread, so the spinner work is posted to the UI thread;
        // with no activity the items are discarded.
        if(act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Each call builds a new adapter and replaces the listener. A new adapter
                    // normally makes Spinner report its first item as selected, so the presenter
                    // usually gets index 0 right after each list arrives.
                    final SpinerDefaultAdapter compSpinerAdapter = new SpinerDefaultAdapter(comps);
                    competicionSpinner.setAdapter(compSpinerAdapter);

                    //set listener if user presses items from spinner
                    competicionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            // Passes the tapped position; for example, the third entry gives index
                            // 2.
                            selectCompetitionWithIndex(comps, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) { }
                    });
                }
            });
        }
    }

    @Override
    public void selectCompetitionWithIndex(List<String> competitionsList, int index) {

        if(presenterFacade != null) {
            // Only the position is forwarded, so the presenter has to resolve it against the same
            // list it supplied.
            presenterFacade.competitionSelectedAtIndex(index);
        }
    }

    /*
     * Methods associated to the Phases spinner
     * These methods handle all interactions with the spinner
     * such as setting the items into it, handling the selection
     * of an item...
     */
    @Override
    public void setItemsForPhasesSpinner(final List<String> phases) {

        if(act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the runnable can run after onDetach has cleared act.
                    if(act != null) {
                        final SpinerDefaultAdapter faseSpinerAdapter = new SpinerDefaultAdapter(phases);
                        faseSpinner.setAdapter(faseSpinerAdapter);
                        //set listener if user presses items from spinner
                        faseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                selectPhaseWithIndex(phases, position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void selectPhaseWithIndex(List<String> phasesList, int index) {

        if(presenterFacade != null) {
            presenterFacade.phaseSelectedAtIndex(index);
        }
    }

    /*
     * Methods associated to the Groups spinner
     * These methods handle all interactions with the spinner
     * such as setting the items into it, handling the selection
     * of an item...
     */
    @Override
    public void setItemsForGroupsSpinner(final List<String> groups) {
        if(act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(act != null) {
                        //set options for spinner
                        final SpinerDefaultAdapter grupoSpinnerAdapter = new SpinerDefaultAdapter(groups);
                        // Replacing the group adapter resets the selection, which sends a fresh
                        // group index back through selectGroupWithIndex.
                        grupoSpinner.setAdapter(grupoSpinnerAdapter);

                        //set listener if user presses items from spinner
                        grupoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                selectGroupWithIndex(groups, position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void selectGroupWithIndex(List<String> groupsList, int index) {

        if(presenterFacade != null) {
            // As with phases and competitions, the presenter receives just the index.
            presenterFacade.groupSelectedAtIndex(index);
        }
    }

    /*
     * When the fragment has to add a item to
     * the favorites, it will block the button
     * so it can't be clicked anymore to avoid
     * duplicate calls
     */
    @Override
    public void blockButtons(boolean block) {
        // Read only by addToFavourites; it does not change how the button looks, only what a tap
        // does.
        blocked = block;
    }

    /*
     * Shows a warning message to the user
     */
    @Override
    public void showToastyWarning(String message) {
        if(act != null) {
            // Toasts need a live context, so messages that arrive after detach are dropped.
            Toasty.warning(act, message).show();
        }
    }

    /*
     * Shows a success message to the user
     */
    @Override
    public void showToastySuccess(String message) {
        if(act != null) {
            Toasty.success(act, message).show();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Showing loading also greys the add button text and shows the wheel, and the wheel's
        // visibility is what addToFavourites checks. Hiding restores white text and reopens the
        // button, unless blocked is still set.
        if(show) {
            contentLoading.setVisibility(View.VISIBLE);
            addToFavoritesButton.setTextColor(VelvenexGeneralHelper.getColor(act, R.color.light_gray_color));
            wheel.setVisibility(View.VISIBLE);
        }else {
            contentLoading.setVisibility(View.GONE);
            addToFavoritesButton.setTextColor(VelvenexGeneralHelper.getColor(act, android.R.color.white));
            wheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void getResultClubSearch(List<RESTClubFind.Club> clubsList) {
        //update recyler when the user is searching
        if(clubesBuscarAdapter != null) {
            clubesBuscarAdapter.setList(clubsList);
            recyclerView.setAdapter(clubesBuscarAdapter);
        }else {
            clubesBuscarAdapter = new ClubesBuscarAdapter(act, clubsList, presenterFacade);
            recyclerView.setAdapter(clubesBuscarAdapter);
        }
    }

    @Override
    public void getResultTeamSearch(List<RESTTeamsFind.Equipo> equiposList) {
        //reuse the adapter of the recyler view if it already exists
        if(teamsBuscarAdapter != null) {
            teamsBuscarAdapter.setList(equiposList);
            recyclerView.setAdapter(teamsBuscarAdapter);
        }else {
            teamsBuscarAdapter = new TeamsBuscarAdapter(act, equiposList, presenterFacade);
            recyclerView.setAdapter(teamsBuscarAdapter);
        }
    }

    @Override
    public void getResultPlayerSearch(List<RESTPlayerFind.TeamPlayer> jugadoresList) {
        //reuse the adapter of the recyler view if it already exists
        if(playersBuscarAdapter != null) {
            playersBuscarAdapter.setList(jugadoresList);
            recyclerView.setAdapter(playersBuscarAdapter);
        }else {
            playersBuscarAdapter = new PlayersBuscarAdapter(act, jugadoresList, presenterFacade);
            recyclerView.setAdapter(playersBuscarAdapter);
        }
    }
}
