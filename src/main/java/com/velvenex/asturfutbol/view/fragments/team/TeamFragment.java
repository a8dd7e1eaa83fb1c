/*
 * Shows one team in four switchable sections and sends section changes, refreshes and club taps to
 * a presenter facade, with sections numbered 1 to 4. The presenter answers through the
 * TeamFragmentView methods. Most of them post their work with act.runOnUiThread and check act and
 * the views again inside the post, so answers that arrive after detach do nothing. The facade must
 * be set before onViewCreated, which ends with initialized() and then sectionSelected(1). The
 * stadium modal opens in a loading state whose logo keeps turning until isAnimation is cleared,
 * and each statistics update gives the pager a new adapter.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamClassification;
import com.velvenex.asturfutbol.model.entities.TeamPlayer;
import com.velvenex.asturfutbol.model.entities.Trajectory;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.PlayersAdapter;
import com.velvenex.asturfutbol.view.adapters.TrajectoryAdapter;

import es.dmoral.toasty.Toasty;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Team screen with four sections chosen in the segmented control: club data (crest, kit colours,
 * stadium, phone, competitions, preferred day), squad, trajectory and statistics. The statistics
 * section pages through EstadisticasFragment, GraficasFragment and TextoFragment, picked with
 * icon1 to icon3. It only displays data; every action goes to presenterFacade.
 */
public class TeamFragment extends Fragment implements TeamFragmentView {

    // CLUB
    @BindView(R.id.escudoImageView) ImageView escudoImageView;
    @BindView(R.id.imgEstadio) ImageView imgEstadio;
    @BindView(R.id.iconAddFavorite) IconTextView iconStar;
    @BindView(R.id.categoria1TextView) TextView equipoNombreTextView;
    @BindView(R.id.buttonsContainer) SegmentedGroup segmentedGroup;
    @BindView(R.id.clubOption) RadioButton clubOption;
    @BindView(R.id.estadioNameTextView) TextView estadioTextView;
    @BindView(R.id.contactoTextView) TextView contactoTextView;
    @BindView(R.id.competicionTextView) TextView competicionTextView;
    @BindView(R.id.diaTextView) TextView diaTextView;
    /**
     * Kit swatches filled by setTeamData. Each Uno view takes the first colour of its list, and
     * each Dos view takes the second, or the first again when only one is given.
     */
    @BindView(R.id.camisetaBgUno) View camisetaBgUno;
    @BindView(R.id.camisetaBgDos) View camisetaBgDos;
    @BindView(R.id.pantalonBgUno) View pantalonBgUno;
    @BindView(R.id.pantalonBgDos) View pantalonBgDos;
    @BindView(R.id.mediasBg) View mediasBG;
    /**
     * Pulse animation, started at the end of the view setup.
     */
    @BindView(R.id.pulsatorStadium) PulsatorLayout pulsatorLayout;
    @BindView(R.id.iconEstadio) ImageView iconEstadio;
    @BindView(R.id.iconphone) IconTextView iconPhone;

    // SECTIONS
    @BindView(R.id.clubRefreshLayout) SwipeRefreshLayout clubRefreshLayout;
    @BindView(R.id.lineUpRefreshLayout) SwipeRefreshLayout lineUpRefreshLayout;
    @BindView(R.id.calendarRefreshLayout) SwipeRefreshLayout calendarRefreshLayout;
    /**
     * Unlike the other three sections, this container is a plain layout, so the statistics have no
     * pull-to-refresh.
     */
    @BindView(R.id.statsRefreshLayout) RelativeLayout statsRefreshLayout;
    @BindView(R.id.lineUpRecyclerView) RecyclerView lineUpRecyclerView;
    @BindView(R.id.calendarRecyclerView) RecyclerView calendarRecyclerView;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.icon1) IconTextView icon1;
    @BindView(R.id.icon2) IconTextView icon2;
    @BindView(R.id.icon3) IconTextView icon3;
    /**
     * Full loading panel. It is shown by showLoading(boolean), and by showLoading(boolean, int)
     * for any section other than the three lists and the stadium.
     */
    @BindView(R.id.contentLoading) RelativeLayout contentLoading;

    // STADIUM MODAL
    @BindView(R.id.contentDetallEstadio) RelativeLayout contentEstadio;
    @BindView(R.id.imgLoadingLogo) ImageView imgLogo;
    @BindView(R.id.imgDetEstadio) ImageView imgDetEstadio;
    @BindView(R.id.scroll) ObservableScrollView observableScrollView;
    @BindView(R.id.btnVerMapa) TextView btnVerMapa;
    @BindView(R.id.textNombreEstadio) TextView textNombreEstadio;
    @BindView(R.id.textDetDireccion) TextView textDetDireccion;
    @BindView(R.id.textDetLocalidad) TextView textDetLocalidad;
    @BindView(R.id.textDetPostal) TextView textDetPostal;
    @BindView(R.id.textDetProvincia) TextView textDetProvincia;
    @BindView(R.id.textDetSuperficie) TextView textDetSuperficie;
    @BindView(R.id.textDetModalidad) TextView textDetModalidad;
    @BindView(R.id.textDetLuz) TextView textDetLuz;
    @BindView(R.id.textDetAforo) TextView textDetAforo;

    /**
     * Yellow marks the chosen statistics icon and a favourite star; black marks the rest.
     */
    @BindColor(R.color.colorBlack) int blackColor;
    @BindColor(R.color.colorYellow) int yellowColor;

    /**
     * Host activity, held only while attached. The view methods check it, so presenter callbacks
     * that arrive after onDetach do nothing.
     */
    private Activity act;

    /**
     * onViewCreated calls this without a null check, so setPresenter must come first; every other
     * call on it here is behind a null check.
     */
    private TeamFragmentPresenterFacade presenterFacade;
    /**
     * Once made, the adapters are kept in the fragment and attached again to each new
     * RecyclerView, so only their lists change.
     */
    private PlayersAdapter playersAdapter;
    /**
     * Built from playersAdapter in the same step, so it is non-null whenever playersAdapter is.
     */
    private StickyHeaderDecoration playersDecor;
    private TrajectoryAdapter trajectoryAdapter;
    /**
     * The team shown, kept for the star, the phone and the stadium taps.
     */
    private Team team;
    /**
     * Last value given to isTeamFavorite. favoritePressed reads it to choose between unregistering
     * and registering.
     */
    private boolean isFavorite = false;

    /**
     * Logo rotation of the stadium modal, made anew on each showModalEstadio.
     */
    private ObjectAnimator anim;
    /**
     * Loop flag for anim: while it is true, each finished turn schedules another. It is cleared
     * before every anim.end() call, because end() itself fires onAnimationEnd.
     */
    private boolean isAnimation = true;

    /**
     * The arguments bundle stays empty; the team reaches the screen later through setTeamData.
     */
    public static TeamFragment newInstance() {
        TeamFragment fragment = new TeamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(TeamFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context leaves act null, and then the methods that check act do nothing.
        if (context instanceof Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that presenter answers arriving after detach stop at their act checks.
        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the views, the colours and the iconCloseEstadio click. Every field use below
        // depends on this running first.
        ButterKnife.bind(this, view);

        // Colours are read through act, which onAttach sets before any view is made.
        segmentedGroup.setTintColor(VelvenexGeneralHelper.getColor(act, R.color.primary_color));
        // Checked before the listener is set, so this default selection sends nothing; the first
        // section is asked for once the presenter is initialized, below.
        clubOption.setChecked(true);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sections: 1 club data, 2 squad, 3 trajectory, 4 statistics.
                if (presenterFacade != null) {
                    // Any other checked id sends nothing.
                    if (checkedId == R.id.clubOption) {
                        presenterFacade.sectionSelected(1);
                    } else if (checkedId == R.id.plantillaOption) {
                        presenterFacade.sectionSelected(2);
                    } else if (checkedId == R.id.trayectoriaOption) {
                        presenterFacade.sectionSelected(3);
                    } else if (checkedId == R.id.estadisticasOption) {
                        presenterFacade.sectionSelected(4);
                    }
                }
            }
        });

        lineUpRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        lineUpRecyclerView.setHasFixedSize(false);
        // Only the squad list gets dividers; the trajectory list below has none.
        lineUpRecyclerView.addItemDecoration(new DividerItemDecoration(act, DividerItemDecoration.VERTICAL));
        lineUpRecyclerView.setItemAnimator(new DefaultItemAnimator());

        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        calendarRecyclerView.setHasFixedSize(false);
        calendarRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Spinner colours cycle between the primary and points colours, and the same pair is used
        // for all three lists.
        clubRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color),
                VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        lineUpRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color),
                VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        calendarRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color),
                VelvenexGeneralHelper.getColor(act, R.color.puntosColor));

        // The refresh codes are the section numbers.
        clubRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade != null)
                presenterFacade.refreshData(1);
        });
        lineUpRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade != null)
                presenterFacade.refreshData(2);
        });
        calendarRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade != null)
                presenterFacade.refreshData(3);
        });

        // STATS PAGES
        icon1.setOnClickListener(v -> viewPager.setCurrentItem(0));
        icon2.setOnClickListener(v -> viewPager.setCurrentItem(1));
        icon3.setOnClickListener(v -> viewPager.setCurrentItem(2));
        // Keeps the icon colours in step with swipes as well as with icon taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectStatsIcon(position);
            }
        });
        // Colours the first icon before the pager has an adapter; setTeamClassification recolours
        // the icons after each rebuild.
        selectStatsIcon(0);

        // CLUB ACTIONS
        iconStar.setOnClickListener(v -> favoritePressed());
        // The phone icon and the phone text share one handler, as do the two stadium views below.
        iconPhone.setOnClickListener(v -> phonePressed());
        contactoTextView.setOnClickListener(v -> phonePressed());
        imgEstadio.setOnClickListener(v -> stadiumPressed());
        iconEstadio.setOnClickListener(v -> stadiumPressed());

        // Starts the pulse animation once the view is built.
        pulsatorLayout.start();

        // presenterFacade must be set through setPresenter before the view is created.
        // initialized() runs first because it loads the preferences the favourite check reads.
        presenterFacade.initialized();
        // Requests the club data directly, since the default check above reached no listener.
        presenterFacade.sectionSelected(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
    }

    @Override
    public void onDestroyView() {
        // The stats pages are child fragments inside viewPager. Removing the adapter removes them
        // with the view, so a view made again from the back stack starts with no stale pages.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        // Keeps a turn already queued in the modal's logo loop from starting again after the view
        // is gone.
        isAnimation = false;
        super.onDestroyView();
    }

    /////////////////////////
    // ACTIONS //
    /////////////////////////

    /**
     * Star toggle: a favourite team is unregistered; otherwise it is registered, first registering
     * the device when notifications are not on yet.
     */
    private void favoritePressed() {
        // Taps that come before the first setTeamData are ignored.
        if (presenterFacade == null || team == null) {
            return;
        }
        // isNotification() is asked only when the team is not a favourite.
        if (isFavorite) {
            presenterFacade.unRegisterForPushEquipo(team);
        } else if (presenterFacade.isNotification()) {
            presenterFacade.registerForPushEquipo(team);
        } else {
            presenterFacade.registerForPushWihtTeam(team);
        }
    }

    private void phonePressed() {
        // A null, empty or all-space number is ignored; " 123 " is sent as "123".
        if (presenterFacade != null && team != null && team.getTelefono() != null
                && !team.getTelefono().trim().equals("")) {
            presenterFacade.selectPhoneContact(team.getTelefono().trim());
        }
    }

    private void stadiumPressed() {
        if (presenterFacade != null && team != null) {
            // Only the stadium id of the last team set is sent.
            presenterFacade.selectStadiumData(team.getEstadioID());
        }
    }

    /**
     * The icon of the page shown is yellow and the other two black.
     */
    private void selectStatsIcon(int position) {
        // Example: position 1 makes icon2 yellow and icons 1 and 3 black; a position outside 0 to
        // 2 leaves all three black.
        icon1.setTextColor(position == 0 ? yellowColor : blackColor);
        icon2.setTextColor(position == 1 ? yellowColor : blackColor);
        icon3.setTextColor(position == 2 ? yellowColor : blackColor);
    }

    /**
     * Bound by ButterKnife.bind in onViewCreated.
     */
    @OnClick(R.id.iconCloseEstadio)
    public void onClickIconCloseEstadio() {
        closeModalEstadio();
    }

    /////////////////////////
    // TeamFragmentView METHODS //
    /////////////////////////

    @Override
    public void setTeamData(final Team team) {
        // Stored on the caller's thread before the post, so the star, phone and stadium taps see
        // the new team even before the screen is redrawn.
        this.team = team;
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the post runs later, by which time act may have been
                    // cleared.
                    if (act == null || equipoNombreTextView == null) {
                        return;
                    }
                    // A null or empty crest address, or one naming sinescudo.jpg, shows the
                    // default crest, and a failing load shows it too. Both paths crop the image to
                    // a circle.
                    if (team.getUrlEscudo() != null && !team.getUrlEscudo().equals("") && !team.getUrlEscudo().contains("sinescudo.jpg")) {
                        Glide.with(act).load(team.getUrlEscudo()).error(R.drawable.default_team)
                                .transform(new CircleTransformGlide(act)).into(escudoImageView);
                    } else {
                        Glide.with(act).load(R.drawable.default_team).transform(new CircleTransformGlide(act)).into(escudoImageView);
                    }
                    // Same fallback for the stadium picture, without the cropping.
                    if (team.getUrlEstadio() != null && !team.getUrlEstadio().equals("")) {
                        Glide.with(act).load(team.getUrlEstadio()).error(R.drawable.estadio).into(imgEstadio);
                    } else {
                        Glide.with(act).load(R.drawable.estadio).into(imgEstadio);
                    }

                    equipoNombreTextView.setText(textOrUnknown(team.getNombreEquipo()));
                    // Builds three lines: the name, the address, then the town and the bracketed
                    // province. Example: name "Campo A", address null, town "Villa" and province
                    // "Norte" give Campo A, an empty line, then Villa (Norte). trim removes only
                    // the outer spaces and breaks, so the empty middle line stays.
                    estadioTextView.setText(String.format("%s\n%s\n%s %s",
                            textOrUnknown(team.getEstadioName()),
                            textOrEmpty(team.getDireccion()),
                            textOrEmpty(team.getLocalidad()),
                            team.getProvincia() != null && !team.getProvincia().equals("") ? "(" + team.getProvincia() + ")" : "").trim());
                    // An empty number shows the unknown text, while phonePressed still reads the
                    // raw number, so tapping it then sends nothing.
                    contactoTextView.setText(textOrUnknown(team.getTelefono()));
                    competicionTextView.setText(textOrUnknown(team.getCompeticionFormato()));
                    // With both day and hour null the line is empty; with only the hour, trim
                    // drops the leading space.
                    diaTextView.setText(String.format("%s %s", textOrEmpty(team.getDiaDeseado()),
                            textOrEmpty(team.getHoraDeseada())).trim());

                    // Two-coloured shirts and shorts show both halves; a single colour fills both.
                    List<Integer> camiseta = team.getColoresCamiseta();
                    List<Integer> pantalon = team.getColoresPantalon();
                    // get(0) requires each colour list to hold at least one entry.
                    camisetaBgUno.setBackgroundColor(camiseta.get(0));
                    // Example: [red] paints both halves red, and [red, white] paints one red and
                    // one white; entries past the second are not shown.
                    camisetaBgDos.setBackgroundColor(camiseta.get(camiseta.size() > 1 ? 1 : 0));
                    pantalonBgUno.setBackgroundColor(pantalon.get(0));
                    pantalonBgDos.setBackgroundColor(pantalon.get(pantalon.size() > 1 ? 1 : 0));
                    mediasBG.setBackgroundColor(team.getColorMedias());

                    if (presenterFacade != null) {
                        // The favourite lookup keys on the team id as a string. isTeamFavorite
                        // then posts the star update separately.
                        isTeamFavorite(presenterFacade.isTeamPreferences("" + team.getEquipoID()));
                    }
                    // Ends a pull-to-refresh spinner on the club section.
                    clubRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void setTeamLineUp(final List<TeamPlayer> players) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act == null || lineUpRecyclerView == null) {
                        return;
                    }
                    if (playersAdapter != null) {
                        // A RecyclerView made again with the view has no adapter, so the kept
                        // adapter is attached before its list changes.
                        lineUpRecyclerView.setAdapter(playersAdapter);
                        playersAdapter.setList(players);
                        // The headers are cached by position, so they are rebuilt for a new list.
                        playersDecor.clearHeaderCache();
                        // The view may have been made again, so the decoration goes on the current list.
                        lineUpRecyclerView.removeItemDecoration(playersDecor);
                        lineUpRecyclerView.addItemDecoration(playersDecor);
                    } else {
                        // For the first list, the adapter and its sticky-header decoration are
                        // made together and kept for later lists.
                        playersAdapter = new PlayersAdapter(act, players, presenterFacade);
                        lineUpRecyclerView.setAdapter(playersAdapter);
                        playersDecor = new StickyHeaderDecoration(playersAdapter);
                        lineUpRecyclerView.addItemDecoration(playersDecor);
                    }
                    lineUpRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void setTrajectoryForTeam(final List<Trajectory> trajectory) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act == null || calendarRecyclerView == null) {
                        return;
                    }
                    if (trajectoryAdapter != null) {
                        // As with the squad, the adapter is attached again for a view made anew;
                        // this list has no header decoration.
                        calendarRecyclerView.setAdapter(trajectoryAdapter);
                        trajectoryAdapter.setList(trajectory);
                    } else {
                        trajectoryAdapter = new TrajectoryAdapter(act, trajectory, presenterFacade);
                        calendarRecyclerView.setAdapter(trajectoryAdapter);
                    }
                    calendarRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void setTeamClassification(List<TeamClassification> estadistica) {
        // The three pages read the statistics from the repository when their views are made, so
        // a new adapter makes them again with the data just stored there.
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isAdded is checked because getChildFragmentManager needs the fragment
                    // attached to its host.
                    if (act == null || viewPager == null || !isAdded()) {
                        return;
                    }
                    // Example: if page 2 is shown before the update, the new adapter is shown at
                    // page 2 without a scroll animation.
                    int current = viewPager.getCurrentItem();
                    // The pages are child fragments, so they live in the child fragment manager.
                    viewPager.setAdapter(new StatsPagerAdapter(getChildFragmentManager()));
                    viewPager.setCurrentItem(current, false);
                    // Recoloured here so that the icons match the restored page.
                    selectStatsIcon(current);
                }
            });
        }
    }

    @Override
    public void resetContentsForPanel(final int position) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The club data stays until the new data replaces it, and the statistics
                    // pages are made again when new statistics arrive.
                    if (position == 2 && playersAdapter != null) {
                        // Squad and trajectory lists are emptied at once, so the rows of the
                        // previous load vanish before the new list arrives.
                        playersAdapter.clear();
                    } else if (position == 3 && trajectoryAdapter != null) {
                        trajectoryAdapter.clear();
                    }
                }
            });
        }
    }

    @Override
    public void showContainer(final int section) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null refresh layout means the views are not bound yet, so nothing is shown
                    // or hidden.
                    if (clubRefreshLayout == null) {
                        return;
                    }
                    // Exactly one section is visible for values 1 to 4; any other value hides all
                    // four.
                    clubRefreshLayout.setVisibility(section == 1 ? View.VISIBLE : View.GONE);
                    lineUpRefreshLayout.setVisibility(section == 2 ? View.VISIBLE : View.GONE);
                    calendarRefreshLayout.setVisibility(section == 3 ? View.VISIBLE : View.GONE);
                    statsRefreshLayout.setVisibility(section == 4 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void showToastySuccess(String msg) {
        if (act != null) {
            // Shown straight away, without a runOnUiThread post.
            Toasty.success(act, msg).show();
        }
    }

    @Override
    public void showLoading(final boolean show, final int section) {
        if (act != null) {
            // Sections 1 to 3 show the spinner of their refresh layout; the statistics and the
            // push registrations use the loading panel.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (clubRefreshLayout == null) {
                        return;
                    }
                    // Section codes are compared with the presenter's constants, not with literal
                    // numbers.
                    if (section == TeamFragmentPresenter.TEAM) {
                        clubRefreshLayout.setRefreshing(show);
                    } else if (section == TeamFragmentPresenter.LINEUP) {
                        lineUpRefreshLayout.setRefreshing(show);
                    } else if (section == TeamFragmentPresenter.CALENDAR) {
                        calendarRefreshLayout.setRefreshing(show);
                    } else if (section == TeamFragmentPresenter.STADIUM) {
                        // A stadium retry opens the modal again in its loading state; a cancel
                        // closes it.
                        if (show && contentEstadio.getVisibility() != View.VISIBLE) {
                            // A show request while the modal is already open changes nothing, so
                            // the running logo loop is not restarted.
                            showModalEstadio();
                        } else if (!show) {
                            closeModalEstadio();
                        }
                    } else {
                        // Every other section code drives the shared loading panel.
                        contentLoading.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void showLoading(final boolean show) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Guarded because the post can run before the views are bound.
                    if (contentLoading != null) {
                        contentLoading.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void isTeamFavorite(final boolean isFavorite) {
        // Set before the post, so favoritePressed reads the new state even if the star has not yet
        // been redrawn.
        this.isFavorite = isFavorite;
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (iconStar != null) {
                        // The glyph string and its colour both follow the flag.
                        iconStar.setText(isFavorite ? R.string.team_icono_favorito : R.string.team_icono_no_favorito);
                        iconStar.setTextColor(isFavorite ? yellowColor : blackColor);
                    }
                }
            });
        }
    }

    @Override
    public void closeModalEstadio() {
        // Cleared before end(), because end() runs onAnimationEnd, which would otherwise queue
        // another turn.
        isAnimation = false;
        if (anim != null) {
            anim.end();
        }
        // The view may be missing, so the hiding is guarded; the animation is stopped either way.
        if (contentEstadio != null) {
            contentEstadio.setVisibility(View.GONE);
        }
    }

    @Override
    public void showModalEstadio() {
        // The modal opens in a loading state, with a turning logo, until showDatosModalEstadio
        // fills it.
        imgLogo.setVisibility(View.VISIBLE);
        // The picture, the details and the map button stay hidden until data arrives.
        imgDetEstadio.setVisibility(View.GONE);
        observableScrollView.setVisibility(View.GONE);
        btnVerMapa.setVisibility(View.GONE);

        // Set before start, so the first onAnimationEnd queues the next turn.
        isAnimation = true;
        // A new animator is made each time the modal opens, replacing the reference held in anim.
        anim = ObjectAnimator.ofFloat(imgLogo, "rotationY", 0.0f, 360f);
        // 1000 ms per turn, so one cycle with the pause below takes 1.5 s.
        anim.setDuration(1000);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // One turn, then half a second's pause, while the data is awaited.
                if (isAnimation) {
                    // The Handler uses the looper of the thread running onAnimationEnd.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again after the delay: closing or filling the modal during
                            // the pause clears the flag, and the turn is skipped.
                            if (isAnimation && anim != null) {
                                anim.start();
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.start();
        // The modal becomes visible only after its content has been switched to the loading state.
        contentEstadio.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDatosModalEstadio(final RESTStadium.Stadium stadium) {
        // Data that arrives after detach, or before the views are bound, is dropped.
        if (act == null || contentEstadio == null) {
            return;
        }
        // Stops the loading loop. The flag goes first for the same reason as in closeModalEstadio.
        isAnimation = false;
        if (anim != null) {
            anim.end();
        }

        imgLogo.setVisibility(View.GONE);
        imgDetEstadio.setVisibility(View.VISIBLE);
        observableScrollView.setVisibility(View.VISIBLE);
        btnVerMapa.setVisibility(View.VISIBLE);

        // Shown for any missing field.
        String desconocido = act.getString(R.string.team_desconocido);
        // Name, address, town and province pass through stripHtml; the postal code, surface,
        // modes, lighting and capacity are shown as received.
        textNombreEstadio.setText(stadium.getNombre() == null ? desconocido : ConstantHelper.stripHtml(stadium.getNombre()));
        textDetDireccion.setText(stadium.getDireccion() == null ? desconocido : ConstantHelper.stripHtml(stadium.getDireccion()));
        textDetLocalidad.setText(stadium.getLocalidad() == null ? desconocido : ConstantHelper.stripHtml(stadium.getLocalidad()));
        textDetPostal.setText(stadium.getCodigo_postal() == null ? desconocido : stadium.getCodigo_postal());
        textDetProvincia.setText(stadium.getProvincia() == null ? desconocido : ConstantHelper.stripHtml(stadium.getProvincia()));
        textDetSuperficie.setText(stadium.getTipo_superficie() == null ? desconocido : stadium.getTipo_superficie());
        textDetModalidad.setText(stadium.getModalidades() == null ? desconocido : stadium.getModalidades());
        textDetLuz.setText(stadium.getTipo_luz() == null ? desconocido : stadium.getTipo_luz());
        textDetAforo.setText(stadium.getAforo() == null ? desconocido : stadium.getAforo());

        // Indoor surfaces ("sala") fall back to the pavilion image, all others to the stadium.
        if (stadium.getTipo_superficie() != null && stadium.getTipo_superficie().contains("sala"))
            Glide.with(act).load(stadium.getUrl_imagen_estadio()).error(R.drawable.pabellon).into(imgDetEstadio);
        else
            Glide.with(act).load(stadium.getUrl_imagen_estadio()).error(R.drawable.estadio).into(imgDetEstadio);

        // Replaced on every fill, so the map button always uses the stadium shown last.
        btnVerMapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenterFacade != null) {
                    presenterFacade.directionsPressed(stadium);
                }
            }
        });
    }

    /**
     * Null becomes an empty string; blank text is kept as it is.
     */
    private String textOrEmpty(String text) {
        return text != null ? text : "";
    }

    private String textOrUnknown(String text) {
        // Null or all-space text gives the unknown string. For example, "  " shows it, while " A "
        // is kept with its spaces. It reads act, so it is called only inside the posts that have
        // checked act.
        return text != null && !text.trim().equals("") ? text : act.getString(R.string.team_desconocido);
    }

    /**
     * The three statistics pages. The state adapter removes its pages when it is replaced, so each
     * new adapter makes them again.
     */
    private class StatsPagerAdapter extends FragmentStatePagerAdapter {

        StatsPagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed; the neighbouring pages the pager keeps stay
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 falls through to TextoFragment.
            if (position == 0) {
                return EstadisticasFragment.newInstance();
            } else if (position == 1) {
                return GraficasFragment.newInstance();
            }
            return TextoFragment.newInstance();
        }

        @Override
        public int getCount() {
            // Three pages, one per statistics icon.
            return 3;
        }
    }
}
