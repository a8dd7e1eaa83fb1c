/*
 * Shows the clinics list. After the layout is inflated, it binds the views, shows the loading
 * view, sets up a vertical list with dividers and tells the presenter it is initialized. The
 * presenter must be set through setPresenter before onViewCreated; otherwise initialized, resumed
 * and paused are never forwarded. Data arrives through setClinicForRecyclerView, which hides the
 * loading view, builds the adapter and sticky-header decoration on first use and reuses them
 * afterwards. The host activity captured in onAttach backs the layout manager, the dividers and
 * the adapter.
 */
package com.velvenex.asturfutbol.view.fragments.clinics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.google.android.gms.ads.NativeExpressAdView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.Clinic;
import com.velvenex.asturfutbol.view.adapters.ClinicAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClinicsFragment extends Fragment implements ClinicsFragmentView {

    private ClinicsFragmentPresenterFacade presenterFacade;
    /**
     * Set in onAttach only when the context is an Activity, and cleared in onDetach. showLoading
     * checks it before use.
     */
    private Activity act;
    /**
     * Created together with adapter, so it is non-null whenever adapter is.
     */
    private StickyHeaderDecoration decor;
    private ClinicAdapter adapter = null;


    @BindView(R.id.recyclerviewClinic)
    RecyclerView recyclerView;

    @BindView(R.id.loadingView)
    View loadingView;

    @BindString(R.string.banner_noticias) String idAdMod;


    public ClinicsFragment() {

    }

    public void setPresenter(ClinicsFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.act =(Activity) context;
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
        return inflater.inflate(R.layout.fragment_clinics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any bound field is used; it fills recyclerView, loadingView and idAdMod.
        ButterKnife.bind(this, view);


        loadingView.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act,DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);


        if (presenterFacade != null) {
            presenterFacade.initialized();
        }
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
        // The presenter is told first, so it marks itself paused before the fragment's own pause
        // work runs.
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    @Override
    public void showLoading(boolean status) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }


    @Override
    public void setClinicForRecyclerView(List<Clinic> lista) {
        loadingView.setVisibility(View.GONE);

        // Copies the clinics, in order, into a List<Object> that is handed to the adapter; an
        // empty input gives an empty list.
        List<Object> listaClinicas = new ArrayList<>();

        for (Clinic clinic : lista) {
            listaClinicas.add(clinic);
        }


        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            // On later loads, the adapter is reattached and the decoration's cached headers are
            // cleared before the new list goes in, so the headers are rebuilt for the new rows.
            decor.clearHeaderCache();
            adapter.setList(listaClinicas);

        } else {
            adapter = new ClinicAdapter(act, presenterFacade,listaClinicas);
            recyclerView.setAdapter(adapter);
            // The decoration is added only once, with the first adapter, so repeated loads do not
            // stack decorations.
            decor = new StickyHeaderDecoration(adapter);
            recyclerView.addItemDecoration(decor);

        }

    }

    private NativeExpressAdView addNativeExpressAds() {
        NativeExpressAdView mNativeExpressAdView = new NativeExpressAdView(act);
        mNativeExpressAdView.setAdUnitId(idAdMod);
        return mNativeExpressAdView;
    }
}
