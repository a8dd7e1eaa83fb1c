/*
 * Shows the settings screen, where the user picks a competition, a phase and a group from three
 * chained spinners and adds that combination to a favourites list shown in a RecyclerView. All
 * decisions go to the presenter facade injected through setPresenter. The fragment forwards
 * lifecycle events and spinner selections to it. The presenter calls back through the
 * SettingsFragmentView methods to fill the spinners, refill the favourites list, block the add
 * button and toggle the progress wheel. Spinner and loading updates are posted through the
 * attached Activity onto the UI thread, so they are skipped while no Activity is attached.
 */
package com.velvenex.asturfutbol.view.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.utils.ProgressWheel;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.FavouriteGroupsAdapter;
import com.velvenex.asturfutbol.view.adapters.SpinerDefaultAdapter;

import java.util.List;

public class SettingsFragment extends Fragment implements SettingsFragmentView{

    /**
     * Set in onAttach and cleared in onDetach. Every UI-thread post and toast checks it first, so
     * late presenter callbacks after detach do nothing.
     */
    private Activity act;
    private SettingsFragmentPresenterFacade presenterFacade;

    /**
     * These view fields are filled by ButterKnife.bind in onViewCreated and are null before that.
     */
    @BindView(R.id.spinerComp) Spinner competicionSpinner;
    @BindView(R.id.spinerFase) Spinner faseSpinner;
    @BindView(R.id.spinerGru) Spinner grupoSpinner;
    @BindView(R.id.addTextView) TextView addToFavoritesButton;
    @BindView(R.id.competicionesFavoritasListView) RecyclerView competicionesFavoritasListView;
    @BindView(R.id.settings_progress_wheel) ProgressWheel wheel;

    /**
     * True while the presenter is between a competition or phase pick and the matching group pick.
     * addToFavourites refuses to act while it is set.
     */
    private boolean blocked = false;

    /**
     * Must be called before the fragment's view is created, or initialized, resumed and every
     * selection forward are silently skipped.
     */
    public void setPresenter(SettingsFragmentPresenterFacade presenter) {
        presenterFacade = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept, because runOnUiThread is needed for the spinner and
        // loading updates.
        if (context instanceof Activity){
            this.act =(Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the presenter is told it is initialized, because the presenter
        // may call back into the bound views.
        ButterKnife.bind(this, view);

        if(null != presenterFacade) presenterFacade.initialized();

        // The favourites list is laid out vertically with variable-height items, so
        // setHasFixedSize is false.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(act);
        competicionesFavoritasListView.setLayoutManager(mLayoutManager);
        competicionesFavoritasListView.setHasFixedSize(false);
        competicionesFavoritasListView.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick(R.id.addTextView) public void addToFavourites(){

        // The add action is refused while a chained lookup is pending (blocked) or the wheel is
        // showing or invisible; only View.GONE counts as idle. In that case a toast with the
        // cargando string is shown instead.
        if (blocked || wheel.getVisibility()!=View.GONE ){
            if (null != act) Toast.makeText(act, R.string.cargando, Toast.LENGTH_LONG).show();
        }else if(null != presenterFacade) presenterFacade.addToFavouritesPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter reloads competitions and favourites on each resume, so the screen
        // refreshes after returning from other screens.
        if(null != presenterFacade) presenterFacade.resumed();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the presenter ignore asynchronous results that arrive while the fragment is not in
        // front.
        if(null != presenterFacade) presenterFacade.paused();

    }

    @Override
    public void setItemsForCompetitionsSpinner(List<String>comps) {

        if (null != act){
            // runOnUiThread runs at once if already on the main thread and otherwise queues the
            // work, so presenter callbacks from network threads touch views safely.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Creating adapter for spinner
                    SpinerDefaultAdapter adapter2 = new SpinerDefaultAdapter(comps);

                    // attaching data adapter to spinner
                    competicionSpinner.setAdapter(adapter2);

                    // A new listener replaces any earlier one. Each selection reports only the
                    // position, and the presenter maps it back through the repository.
                    competicionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectCompetitionWithIndex(comps, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void selectCompetitionWithIndex(List<String>comps, int index) {
        // The list argument is ignored; only the index reaches the presenter.
        if (null != presenterFacade) presenterFacade.competitionSelectedAtIndex(index);

    }

    @Override
    public void setItemsForPhasesSpinner(final List<String>phasess) {

        if (null != act){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Re-checks the Activity because it may have detached between posting and
                    // running.
                    if(act==null)return;
                    // Creating adapter for spinner
                    SpinerDefaultAdapter adapter2 = new SpinerDefaultAdapter(phasess);

                    // attaching data adapter to spinner
                    faseSpinner.setAdapter(adapter2);

                    faseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A phase pick makes the presenter fetch groups and block the add
                            // button until a group is chosen.
                            selectPhaseWithIndex(phasess, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void selectPhaseWithIndex(List<String>phases, int index) {
        if (null != presenterFacade) presenterFacade.phaseSelectedAtIndex(index);

    }

    @Override
    public void setItemsForGroupsSpinner(final List<String>groups) {

        if (null != act){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(act==null)return;
                    // Creating adapter for spinner
                    SpinerDefaultAdapter adapter2 = new SpinerDefaultAdapter(groups);
                    // attaching data adapter to spinner
                    grupoSpinner.setAdapter(adapter2);

                    grupoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectGroupWithIndex(groups, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void selectGroupWithIndex(List<String>groups, int index) {
        if (null != presenterFacade) presenterFacade.groupSelectedAtIndex(index);

    }

    @Override
    public void setItemsForFavouriteListView(List<String> favorites) {
        // The adapter is handed the presenter facade along with the display strings, and the whole
        // list is replaced on each refresh.
        FavouriteGroupsAdapter favouriteGroupsAdapter = new FavouriteGroupsAdapter(favorites, presenterFacade);
        competicionesFavoritasListView.setAdapter(favouriteGroupsAdapter);
    }

    @Override
    public void blockButtons(boolean blocked) {
        // Only stores the flag. The button's look is changed separately by showLoading.
        this.blocked = blocked;
    }

    @Override
    public void showLoading(final boolean show) {
        if (null != act){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(act==null)return;
                    // The add button is greyed while loading and turned white again afterwards.
                    // Only the wheel's visibility is checked in addToFavourites.
                    if (show){
                        addToFavoritesButton.setTextColor(VelvenexGeneralHelper.getColor(act, R.color.light_gray_color));
                        wheel.setVisibility(View.VISIBLE);

                    }else {
                        addToFavoritesButton.setTextColor(VelvenexGeneralHelper.getColor(act, android.R.color.white));

                        wheel.setVisibility(View.GONE);
                    }
                }
            });

        }
    }


}
