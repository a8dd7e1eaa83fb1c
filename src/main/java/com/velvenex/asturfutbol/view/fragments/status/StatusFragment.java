/*
 * Inflates fragment_status and relays view creation, resume and pause to the presenter facade
 * handed in through setPresenter. The facade has to be set before the view is created for
 * initialized() to be sent, and each relay is skipped while it is null.
 */
package com.velvenex.asturfutbol.view.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvenex.asturfutbol.R;

/**
 * Status screen (screen 14). It has no data source: it shows its fixed title and text, and only
 * reports its lifecycle to the presenter, which registers it as the current screen.
 */
public class StatusFragment extends Fragment implements StatusFragmentView {

    /**
     * Stays null until setPresenter is called; all three lifecycle relays below check it.
     */
    private StatusFragmentPresenterFacade presenterFacade;

    /**
     * The arguments bundle is left empty because the screen reads no input.
     */
    public static StatusFragment newInstance() {
        StatusFragment fragment = new StatusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(StatusFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a presenter the layout still shows, but the screen is not reported.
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
        super.onPause();
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
    }

    /**
     * This screen has no loading indicator, so the request changes nothing.
     */
    @Override
    public void showLoading(boolean show) {

    }
}
