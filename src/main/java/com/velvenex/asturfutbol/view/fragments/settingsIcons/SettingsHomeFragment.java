/*
 * Shows the home-icon list as a vertical RecyclerView whose rows the user can reorder with a
 * long-press drag, and leaves the data and its saving to the presenter given through setPresenter.
 * setPresenter must run before the view is created, because onViewCreated calls initialized() and
 * then getIconos() on that presenter to build the adapter. The host Activity captured in onAttach
 * is the context for the adapter, the divider and the error toasts, and onDetach clears it.
 * onResume and onPause are passed on to the presenter. onDestroyView takes the drag manager,
 * animator and adapters down again.
 */
package com.velvenex.asturfutbol.view.fragments.settingsIcons;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.utils.DividerDecoration;
import com.velvenex.asturfutbol.view.adapters.IconsSettingsAdapter;

import es.dmoral.toasty.Toasty;

public class SettingsHomeFragment extends Fragment implements SettingsHomeFragmentView {

    /**
     * Source of the icon data and of saving. While it is null, onResume, onPause and the
     * initialized() call skip the presenter.
     */
    private SettingsHomeFragmentPresenterFacade presenterFacade;

    @BindView(R.id.recyclerOrdenIcons)
    RecyclerView recyclerViewIcons;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the drag state and wraps the base adapter, so onDestroyView releases it before the
     * RecyclerView and the wrapped adapter are cleared.
     */
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    /**
     * Wrapper that the drag manager builds around IconsSettingsAdapter. The RecyclerView holds
     * this wrapper, not the base adapter, and recargarRecycler installs it again.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * Host Activity. It is set only when the attached Context is an Activity, and it is null
     * before attach and after detach.
     */
    private Activity act;

    public void setPresenter(SettingsHomeFragmentPresenterFacade presenter) {
        presenterFacade = presenter;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof Activity) {
            act = (Activity) ctx;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs first because it fills recyclerViewIcons, which every later step here uses.
        ButterKnife.bind(this, view);

        // initialized() opens the presenter's preferences, which getIconos() below reads, so it
        // has to run before the adapter is built.
        if (presenterFacade != null) {
            presenterFacade.initialized();
        }

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Shadow drawn under the row while it is being dragged.
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));

        //Start the dragging
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        // With drag-on-move turned off, a plain swipe scrolls the list and does not start a drag.
        mRecyclerViewDragDropManager.setInitiateOnMove(false);


        IconsSettingsAdapter adapter = new IconsSettingsAdapter(presenterFacade.getIconos(),act,presenterFacade);
        // The RecyclerView gets this wrapper so the drag manager can take part in the adapter
        // calls made during a drag.
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(adapter);
        final DraggableItemAnimator animator = new DraggableItemAnimator();

        recyclerViewIcons.setLayoutManager(mLayoutManager);
        recyclerViewIcons.setAdapter(mWrappedAdapter);
        recyclerViewIcons.setItemAnimator(animator);

        // From Lollipop on, row elevation draws its own shadow, so the nine-patch shadow decorator
        // is added only on older versions.
        if (!supportsViewElevation()) {
            recyclerViewIcons.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1)));
        }
        // Add the separator between the elements
        DividerDecoration divider = new DividerDecoration.Builder( act).setHeight(R.dimen.one).setPadding(act.getResources().getDimension(R.dimen.twenty)).setColorResource(R.color.primary_color).build();
        recyclerViewIcons.addItemDecoration(divider);


        // Attaching comes last, after the layout manager, the wrapped adapter and the decorations
        // are in place.
        mRecyclerViewDragDropManager.attachRecyclerView(recyclerViewIcons);
    }

    private boolean supportsViewElevation() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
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
        // Order of teardown: the drag manager is released first, then the animator and adapter are
        // detached from the RecyclerView, and the wrapper chain is released last. Each field is
        // set to null, so a recreated view builds everything again.
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }

        if (recyclerViewIcons != null) {
            recyclerViewIcons.setItemAnimator(null);
            recyclerViewIcons.setAdapter(null);
            recyclerViewIcons = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mLayoutManager = null;

        super.onDestroyView();
    }

    @Override
    public void showLoading(final boolean status) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The Activity from onAttach is the context for the error toast.
        Toasty.error(act, msg).show();
    }

    @Override
    public void recargarRecycler() {
        // Setting the same wrapped adapter again makes the RecyclerView drop its current row views
        // and bind every row again from the adapter's current data.
        recyclerViewIcons.setAdapter(mWrappedAdapter);
    }
}
