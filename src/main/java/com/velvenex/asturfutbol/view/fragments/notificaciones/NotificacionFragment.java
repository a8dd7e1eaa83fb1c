/*
 * Shows the user's notification subscriptions in four categories (competitions, clubs, teams and
 * players), each in its own RecyclerView. A segmented selector asks the presenter to load a
 * category, and the presenter answers through the cargarDatos* callbacks. Each callback hides
 * every list, sets the empty-state text, and then shows either the matching list or the empty
 * panel. A switch registers or unregisters push through the presenter, with a confirmation dialog
 * before turning it off. The presenter can also open an overlay listing the competition groups of
 * one team.
 */
package com.velvenex.asturfutbol.view.fragments.notificaciones;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.suke.widget.SwitchButton;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.CompeticionTeam;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.adapters.ClubesNotiAdapter;
import com.velvenex.asturfutbol.view.adapters.CompeticionNotiAdapter;
import com.velvenex.asturfutbol.view.adapters.CompeticionTeamAdapter;
import com.velvenex.asturfutbol.view.adapters.PlayersNotiAdapter;
import com.velvenex.asturfutbol.view.adapters.TeamsNotiAdapter;

import es.dmoral.toasty.Toasty;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Passive view for NotificacionFragmentView. The host Activity is held in act between onAttach and
 * onDetach, and every data and UI decision is delegated to the presenter.
 */
public class NotificacionFragment extends Fragment implements NotificacionFragmentView {
    /**
     * Injected through setPresenter. onViewCreated and the add-favourite click use it without a
     * null check, so it must be set before the view is created. onResume and the segment listener
     * do tolerate null.
     */
    private NotificacionFragmentPresenterFecade presenterFacade;

    @BindView(R.id.segmented)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.opCompeticion)
    RadioButton opCompeticion;

    @BindView(R.id.opClub)
    RadioButton opClub;
    @BindView(R.id.opEquipo)
    RadioButton opEquipo;
    @BindView(R.id.opJugador)
    RadioButton opJugador;

    @BindView(R.id.recyclerClub)
    RecyclerView recyclerClub;
    @BindView(R.id.recyclerTeam)
    RecyclerView recyclerTeam;
    @BindView(R.id.recyclerPlayer)
    RecyclerView recyclerPlayer;
    @BindView(R.id.recyclerCompeticion)
    RecyclerView recyclerCompeticion;


    /**
     * Overlay that holds recyclerCompTeam. mostrarModalCompeticiones shows it, and tapping it
     * hides it again.
     */
    @BindView(R.id.contentSelGrupo)
    RelativeLayout contentSelGrupo;
    @BindView(R.id.recyclerComp)
    RecyclerView recyclerCompTeam;

    /**
     * Each adapter is created on the first non-empty load of its category and reused afterwards
     * through setList, so it keeps the Activity and presenter it was first built with.
     */
    private CompeticionNotiAdapter competicionAdapter;
    private ClubesNotiAdapter clubesAdapter;
    private TeamsNotiAdapter teamsAdapter;
    private PlayersNotiAdapter playersAdapter;
    private CompeticionTeamAdapter compTeamAdapter;

    /**
     * Host Activity, used as the Context for layout managers, adapters, dialogs and toasts. It is
     * null after onDetach, and showLoading casts it to HomeActivity.
     */
    private Activity act;

    @BindView(R.id.contentNotData)
    RelativeLayout contentNotData;
    @BindView(R.id.textNotData)
    TextView textNotData;

    @BindView(R.id.switchBtnNotificion)
    SwitchButton btnSwitchNotificion;

    /**
     * Set when the user cancels the turn-off dialog, so that the next switch change event is
     * consumed instead of acting on push registration.
     */
    private boolean isCancel = false;

    public void setPresenter(NotificacionFragmentPresenterFecade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    /*LIFECYCLE*/
    public static NotificacionFragment newInstance() {
        NotificacionFragment fragment = new NotificacionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The reference is stored only when the Context is an Activity; otherwise act stays null
        // and the act-guarded callbacks do nothing.
        if(context instanceof Activity) {
            act = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming is forwarded only once a presenter exists, because the fragment can resume
        // before setPresenter has been called.
        if(presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notificacion, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any @BindView field is touched; every view used below would
        // still be null without it.
        ButterKnife.bind(this, view);

        // initialized() is called before isNotification() is read, and the switch state is set
        // before its listener is attached, so this initial setChecked triggers neither a
        // registration nor the dialog.
        presenterFacade.initialized();

        if(presenterFacade.isNotification()) {
            btnSwitchNotificion.setChecked(true);
        } else {
            btnSwitchNotificion.setChecked(false);
        }

        btnSwitchNotificion.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Trace: switching on gives isChecked true with isCancel false, so push is
                // registered. Switching off shows the dialog. If isCancel is true, either
                // direction lands in the inner else, which only clears the flag.
                if(isChecked && !isCancel) {
                    presenterFacade.registerForPush();
                } else {
                    if(!isCancel) {
                        // ERROR_TYPE confirmation dialog. Yes unregisters push, while No restores
                        // the switch and arms isCancel so that the restoring change does not
                        // reopen this dialog.
                        new SweetAlertDialog(act, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(getString(R.string.notificacion))
                                .setContentText(getString(R.string.notificacion_desc))
                                .setConfirmText(getString(R.string.yes))
                                .setCancelText(getString(R.string.no))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog
                                                .dismissWithAnimation();

                                        presenterFacade.unregisterForPush();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Puts the switch back to on after the user declines.
                                        // isCancel is then set so that the listener ignores this
                                        // change.
                                        btnSwitchNotificion.toggle();
                                        isCancel = true;

                                        sDialog
                                                .dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {
                        isCancel = false;
                    }

                }
            }
        });




        // The four category lists share this setup: a vertical LinearLayoutManager, a divider and
        // the default animator. setHasFixedSize(false) is used because each list is resized
        // whenever a new category loads.
        LinearLayoutManager competicionLayoutManager = new LinearLayoutManager(act);
        competicionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCompeticion.setLayoutManager(competicionLayoutManager);
        recyclerCompeticion.setHasFixedSize(false);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        recyclerCompeticion.addItemDecoration(itemDecor);
        recyclerCompeticion.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager clubLayoutManager = new LinearLayoutManager(act);
        clubLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerClub.setLayoutManager(clubLayoutManager);
        recyclerClub.setHasFixedSize(false);
        final DividerItemDecoration clubDecor = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        recyclerClub.addItemDecoration(clubDecor);
        recyclerClub.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager teamLayoutManager = new LinearLayoutManager(act);
        teamLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTeam.setLayoutManager(teamLayoutManager);
        recyclerTeam.setHasFixedSize(false);
        final DividerItemDecoration teamDecor = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        recyclerTeam.addItemDecoration(teamDecor);
        recyclerTeam.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager playerLayoutManager = new LinearLayoutManager(act);
        playerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPlayer.setLayoutManager(playerLayoutManager);
        recyclerPlayer.setHasFixedSize(false);
        final DividerItemDecoration playerDecor = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        recyclerPlayer.addItemDecoration(playerDecor);
        recyclerPlayer.setItemAnimator(new DefaultItemAnimator());


        // Maps the checked radio id to the presenter's loader for that category. Ids other than
        // the four options are ignored, and so is any change made while no presenter is set.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (presenterFacade != null) {
                        if (i == R.id.opClub) {
                            presenterFacade.cargarDatosClub();
                        } else if (i == R.id.opEquipo) {
                            presenterFacade.cargarDatosTeam();
                        } else if (i == R.id.opJugador) {
                            presenterFacade.cargarDatosPlayer();
                        } else if (i == R.id.opCompeticion) {
                            presenterFacade.cargarDatosCompeticion();
                        }
                    }
            }
        });


        // Called after the listener is registered so that the change can reach it and load the
        // club list as the initial category.
        opClub.setChecked(true);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not retain the Activity. showLoading and showToastySuccess
        // check for null, so late presenter callbacks after detach do nothing there.
        act = null;
    }

    /**
     * boton de añadir favorito
     */
    @OnClick(R.id.btnAnadirFavorito)
    public void onClickAnadirFavorito() {
        // Adding a favourite is only allowed while notifications are enabled. Otherwise a warning
        // toast explains why nothing happens.
        if(presenterFacade.isNotification()) {
            presenterFacade.cargarFragmentAddNotificacion();
        } else {
            Toasty.warning(act, getString(R.string.error_notificaciones)).show();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Loading is delegated to the host, which must therefore be a HomeActivity whenever act is
        // set.
        if(act != null) {
            ((HomeActivity) act).showLoading(show);
        }
    }

    @Override
    public void showToastySuccess(String mensaje) {
        if(act != null) {
            Toasty.success(act, mensaje).show();
        }
    }

    @Override
    public void cargarDatosCompeticion(List<FavouriteEntity> datos) {
        recyclerPlayer.setVisibility(View.GONE);
        recyclerTeam.setVisibility(View.GONE);
        recyclerClub.setVisibility(View.GONE);
        recyclerCompeticion.setVisibility(View.GONE);
        contentNotData.setVisibility(View.GONE);
        textNotData.setText(VelvenexGeneralHelper.getString(R.string.not_data_competicion));

        if(datos.size() > 0) {
            recyclerCompeticion.setVisibility(View.VISIBLE);

            // An existing adapter gets the new list and is set again, because the RecyclerView may
            // still hold another state after the views were hidden.
            if (competicionAdapter != null) {
                competicionAdapter.setList(datos);
                recyclerCompeticion.setAdapter(competicionAdapter);
            } else {
                competicionAdapter = new CompeticionNotiAdapter(act, datos, presenterFacade);
                recyclerCompeticion.setAdapter(competicionAdapter);
            }
        } else {
            contentNotData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cargarDatosClub(List<RESTClubFind.Club> datos) {
        recyclerPlayer.setVisibility(View.GONE);
        recyclerTeam.setVisibility(View.GONE);
        recyclerClub.setVisibility(View.GONE);
        recyclerCompeticion.setVisibility(View.GONE);
        contentNotData.setVisibility(View.GONE);
        textNotData.setText(VelvenexGeneralHelper.getString(R.string.not_data_club));

        if(datos.size() > 0) {
            recyclerClub.setVisibility(View.VISIBLE);

            if (clubesAdapter != null) {
                clubesAdapter.setList(datos);
                recyclerClub.setAdapter(clubesAdapter);
            } else {
                clubesAdapter = new ClubesNotiAdapter(act, datos, presenterFacade);
                recyclerClub.setAdapter(clubesAdapter);
            }
        } else {
            contentNotData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cargarDatosTeam(List<RESTTeamsFind.Equipo> datos) {
        recyclerPlayer.setVisibility(View.GONE);
        recyclerTeam.setVisibility(View.GONE);
        recyclerClub.setVisibility(View.GONE);
        recyclerCompeticion.setVisibility(View.GONE);
        contentNotData.setVisibility(View.GONE);
        textNotData.setText(VelvenexGeneralHelper.getString(R.string.not_data_team));

        if(datos != null && datos.size() > 0) {
            recyclerTeam.setVisibility(View.VISIBLE);

            if (teamsAdapter != null) {
                teamsAdapter.setList(datos);
                recyclerTeam.setAdapter(teamsAdapter);
            } else {
                teamsAdapter = new TeamsNotiAdapter(act, datos, presenterFacade);
                recyclerTeam.setAdapter(teamsAdapter);
            }
        } else {
            contentNotData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cargarDatosPlayer(List<RESTPlayerFind.TeamPlayer> datos) {
        recyclerPlayer.setVisibility(View.GONE);
        recyclerTeam.setVisibility(View.GONE);
        recyclerClub.setVisibility(View.GONE);
        recyclerCompeticion.setVisibility(View.GONE);
        contentNotData.setVisibility(View.GONE);
        textNotData.setText(VelvenexGeneralHelper.getString(R.string.not_data_player));

        if(datos.size() > 0) {
            recyclerPlayer.setVisibility(View.VISIBLE);

            if (playersAdapter != null) {
                playersAdapter.setList(datos);
                recyclerPlayer.setAdapter(playersAdapter);
            } else {
                playersAdapter = new PlayersNotiAdapter(act, datos, presenterFacade);
                recyclerPlayer.setAdapter(playersAdapter);
            }
        } else {
            contentNotData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick(R.id.contentSelGrupo)
    public void onClickContentSelGrupo() {
        // Tapping anywhere on the overlay closes it; the list inside is left as it is until the
        // next call to mostrarModalCompeticiones.
        contentSelGrupo.setVisibility(View.GONE);
    }

    @Override
    public void mostrarModalCompeticiones(RESTTeamsFind.Equipo datos) {
        contentSelGrupo.setVisibility(View.VISIBLE);

        LinearLayoutManager competicionLayoutManager = new LinearLayoutManager(act);
        competicionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCompTeam.setLayoutManager(competicionLayoutManager);
        recyclerCompTeam.setHasFixedSize(false);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        // This method runs every time the overlay opens, and a divider added on each call would
        // stack. The count check keeps it at one.
        if (recyclerCompTeam.getItemDecorationCount() == 0) {
            recyclerCompTeam.addItemDecoration(itemDecor);
        }
        recyclerCompTeam.setItemAnimator(new DefaultItemAnimator());

        List<CompeticionTeam> compList = new ArrayList<>();

        // The id and name lists of the team are parallel and indexed by position. The loop length
        // comes from grupo_ids, so the other five lists must be at least that long. Example: at i
        // = 0 the label is competition name, " - ", phase name, " - ", group name, paired with the
        // three ids at index 0.
        for(int i = 0; i < datos.grupo_ids.size(); i++) {
            String nombreCompeticion = datos.competicion_nombres.get(i) + " - " + datos.fase_nombres.get(i) + " - " + datos.grupo_nombres.get(i);
            compList.add(new CompeticionTeam(nombreCompeticion,
                    datos.grupo_ids.get(i).longValue(),
                    datos.fase_ids.get(i).longValue(),
                    datos.competicion_ids.get(i).longValue()));
        }

        // A new adapter each time, since it keeps the team id it is built with.
        compTeamAdapter = new CompeticionTeamAdapter(act, compList, datos.team_id,presenterFacade);
        recyclerCompTeam.setAdapter(compTeamAdapter);
    }
}
