/*
 * Shows a classification table in a vertical RecyclerView with sticky section headers, inside a
 * HorizontalScrollView, under a pull-to-refresh layout. A presenter set from outside drives it:
 * onViewCreated calls sumarContadorEncuentro and initialized, each onResume calls resumed, each
 * onPause calls paused, and a swipe calls refreshContentsForSelectedGroup. The presenter answers
 * through setNameOfGroup, setItemsForClassificationsListView, noData, resetAdapter and
 * showLoading, which move their UI work onto the main thread. Most of these skip the work while
 * the fragment is detached. noData swaps the list for an empty-state layout, and the next list
 * swaps it back.
 */
package com.velvenex.asturfutbol.view.fragments.classification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.Classification;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.ClassificationAdapter;

import java.util.List;

public class ClassificationFragment extends Fragment implements ClassificationFragmentView {

    // La actividad que contiene al fragment
    private Activity act;
    //Decoration par el sticky header del item de la lista de equipos
    private StickyHeaderDecoration decor;
    //Presentador facade
    private ClassificationFragmentPresenterFacade presenterFacade;
    //Adapter
    private ClassificationAdapter adapter;
    // El RecyclerView de la lista de clasificaciones
    @BindView(R.id.clasificationRecyclerView)
    RecyclerView clasificationRecyclerView;
    // El HorizontalScrollView para evitar el scroll de la lista de horizontal
    @BindView(R.id.horizontalListScrollView)
    HorizontalScrollView clasificacionHorizontalScrollView;
    // Texto para mostrar la liga de la clasificacion actual
    @BindView(R.id.competicionTitleTextView)
    TextView competicionTitleTextView;
    // Relative layout para mostrar en caso de no hayan datos para mostrar
    @BindView(R.id.contentNotData)
    RelativeLayout sinResultadosTextView;

    // Refrescar datos swipe
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * If this is not called before the view is created, onViewCreated skips its presenter calls.
     * The swipe listener still reads the field when it fires.
     */
    public void setPresenter(ClassificationFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; with any other context act stays null and every UI
        // update that runs through it is skipped.
        if (context instanceof Activity){
            act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar la vista del fragment de clasificaciones
        return inflater.inflate(R.layout.fragment_clasifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter may not be set yet when the fragment is recreated by the system.
        if (presenterFacade != null) this.presenterFacade.sumarContadorEncuentro();
        if (presenterFacade != null) presenterFacade.initialized();
        // Eliminar el scroll horizontal del HorizontalScrollView de la lista de clasificaciones
        clasificacionHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        // The default orientation is vertical, so rows stack down the screen while the outer
        // HorizontalScrollView handles the width.
        LinearLayoutManager mfLayoutManager = new LinearLayoutManager(act);
        clasificationRecyclerView.setLayoutManager(mfLayoutManager);
        clasificationRecyclerView.setHasFixedSize(false);
        clasificationRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Listener swipe para refrescar
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color),
                    VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The presenter is read when the swipe happens, not when the listener is
                    // registered.
                    if (presenterFacade != null){
                        presenterFacade.refreshContentsForSelectedGroup();
                    }
                }
            });
        }
    }

    /**
     * The adapter and decor fields outlive the view, so after the view is rebuilt the first list
     * goes through the replacing branch of setItemsForClassificationsListView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the back stack, so the presenter is told
        // each time the screen comes back.
        if (presenterFacade!= null) presenterFacade.resumed();
    }

    /**
     * Definir el nombre del grupo en el textView del nombre de la clasificacion
     * @param nameOfGroup Nombre
     */
    @Override
    public void setNameOfGroup(final String nameOfGroup){
        // A name sent while the fragment is detached is dropped, not kept for later.
        if (act != null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    competicionTitleTextView.setText(nameOfGroup);
                }
            });
        }
    }

    /** Para mostrar al usuario que aqui no hay datos */
    @Override
    public void noData() {
        if (act != null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the fragment can detach between posting this runnable
                    // and running it.
                    if (act == null) return;
                    // The refresh layout is hidden as well. A GONE view takes no touches, so
                    // pull-to-refresh is unavailable until a list arrives.
                    sinResultadosTextView.setVisibility(View.VISIBLE);
                    if (mSwipeRefreshLayout != null){
                        // The spinner is stopped before hiding, so it is not still running when
                        // the layout is shown again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /** Metodo para definir los items para la lista personalizada de clasificaciones */
    @Override
    public void setItemsForClassificationsListView(final List<Classification> clases) {
        if (act != null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act == null) return;
                    // Reverses noData: the empty-state layout is hidden and the list container is
                    // shown again.
                    sinResultadosTextView.setVisibility(View.GONE);
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // The first list creates the adapter and a sticky header decoration bound to
                    // it.
                    if (adapter == null){
                        adapter = new ClassificationAdapter(act, presenterFacade, clases, clasificacionHorizontalScrollView);
                        clasificationRecyclerView.setAdapter(adapter);
                        decor = new StickyHeaderDecoration(adapter);
                        clasificationRecyclerView.addItemDecoration(decor);
                    }else {
                        // The old decoration is removed first. Without this, each new list would
                        // leave another header decoration on the RecyclerView, still drawing from
                        // an earlier adapter.
                        clasificationRecyclerView.removeItemDecoration(decor);
                        // A new adapter is built for every list instead of updating the old one,
                        // and the decoration below is rebuilt from it.
                        adapter = new ClassificationAdapter(act, presenterFacade, clases, clasificacionHorizontalScrollView);
                        clasificationRecyclerView.setAdapter(adapter);
                        decor = new StickyHeaderDecoration(adapter);
                        clasificationRecyclerView.addItemDecoration(decor);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The presenter is told before the superclass pause runs, so results arriving during the
        // pause are not shown as loading.
        if (presenterFacade != null) presenterFacade.paused();
        super.onPause();
    }

    @Override
    public void resetAdapter() {
        // This empties the current rows without replacing the adapter. It does nothing before the
        // first list has arrived or while detached.
        if (act != null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) adapter.clear();
                }
            });
        }
    }

    @Override
    public void showLoading(final boolean show){
        if (mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The field is read again when the runnable runs, not when it was posted.
                    if (mSwipeRefreshLayout != null){
                        mSwipeRefreshLayout.setRefreshing(show);
                    }
                }
            });
        }
    }
}
