/*
 * Shows the selected group's calendar as a vertical list with a grey divider, sticky headers and
 * pull-to-refresh. Lifecycle callbacks are forwarded to a CalendarFragmentPresenterFacade supplied
 * from outside through setPresenter. The presenter pushes data back through the
 * CalendarFragmentView methods, each of which moves its work onto the UI thread via the activity
 * or a view post. The adapter and its StickyHeaderDecoration are created on the first data load
 * and reused until setPresenter drops the adapter.
 */
package com.velvenex.asturfutbol.view.fragments.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.Calendar;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.CalendarAdapter;

import java.util.List;

public class CalendarFragment extends Fragment implements CalendarFragmentView {

	/**
	 * act is only set while attached. All four view callbacks check it, so data arriving after
	 * onDetach is dropped instead of touching a detached activity.
	 */
	private Activity act;
    private CalendarFragmentPresenterFacade calendarFragmentPresenter;
    private CalendarAdapter adapter;
    /**
     * decor is created together with the adapter. setItemsForCalendarListView and resetAdapter add
     * it to and remove it from the same RecyclerView.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private StickyHeaderDecoration decor;

    private boolean added=false;

	@SuppressWarnings("WeakerAccess")
	@BindView(R.id.calendarRecyclerView) RecyclerView calendarRecyclerView;
    @SuppressWarnings("WeakerAccess") @BindView(R.id.competicionTitleTextView) TextView competicionTitleTextView;
    @SuppressWarnings("WeakerAccess") @BindView(R.id.refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    @SuppressWarnings("WeakerAccess") @BindDrawable(R.drawable.divider_grey) Drawable divider;

    public void setPresenter(CalendarFragmentPresenterFacade calendarFragmentPresenter) {
        this.calendarFragmentPresenter = calendarFragmentPresenter;
        // The adapter keeps the presenter it was built with: a new one (after Back) needs a new adapter.
        adapter = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; with any other context act stays null and the fragment
        // ignores presenter callbacks.
        if(context instanceof Activity) {
            act = ((Activity)context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act=null;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // initialized runs right after binding, before the list is configured. The presenter
        // fetches data later, in resumed, so the layout manager is in place by the time results
        // arrive.
        if(calendarFragmentPresenter!=null) {
            calendarFragmentPresenter.initialized();
        }

        //@@@@ Configuramos el RecyclerView del CalendarioT
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        calendarRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize(false) lets the RecyclerView re-measure itself when its contents change.
        calendarRecyclerView.setHasFixedSize(false);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(divider);
        calendarRecyclerView.addItemDecoration(itemDecorator);

        // A pull gesture makes the presenter empty the list, clear the stored data for the
        // selected group and fetch it again.
        if(mSwipeRefreshLayout!=null) {
            mSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act,R.color.primary_color),VelvenexGeneralHelper.getColor(act,R.color.puntosColor));
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (calendarFragmentPresenter != null) {
                        calendarFragmentPresenter.refreshContentsForSelectedGroup();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed marks the presenter active and starts a fresh calendar fetch every time the
        // fragment returns to the foreground.
        if(calendarFragmentPresenter!=null) calendarFragmentPresenter.resumed();
    }

    @Override
    public void onPause() {
        // paused is called before super, so the presenter stops forwarding results before the
        // fragment itself is paused.
        if(calendarFragmentPresenter!=null) calendarFragmentPresenter.paused();
        super.onPause();
    }

    @Override
    public void setNameOfGroup(final String name) {
        // With no activity the title update is skipped; otherwise it runs through runOnUiThread
        // because setText must run on the UI thread.
        if(act!=null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    competicionTitleTextView.setText(name);
                }
            });
        }
    }

    @Override
    public void setItemsForCalendarListView(final List<List<Calendar>> calendar) {
        if(act!=null && calendarRecyclerView!=null) {
            // Posting to the RecyclerView queues the update on the UI thread. act is checked again
            // inside because the fragment may detach before the runnable runs.
            calendarRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (act != null) {
                        // These breadcrumb lines go to the Crashlytics log and are attached to the
                        // next crash report.
                        FirebaseCrashlytics.getInstance().log("setItemsForCalendarListView: "+((calendar!=null)?calendar.size():"calendar null"));
                        FirebaseCrashlytics.getInstance().log("setItemsForCalendarListView2: "+((calendarRecyclerView.getLayoutManager()!=null)?"no null":"null"));
                        FirebaseCrashlytics.getInstance().log("setItemsForCalendarListView3");
					    FirebaseCrashlytics.getInstance().log("setItemsForCalendarListView4");
                        // Later loads with the same presenter reuse the adapter. Removing decor
                        // before adding it keeps it from being attached twice, and also restores
                        // it if resetAdapter took it off.
                        if(adapter!=null) {
                            calendarRecyclerView.removeItemDecoration(decor);
                            calendarRecyclerView.addItemDecoration(decor);
                            adapter.setList(calendar);
                            calendarRecyclerView.setAdapter(adapter);
                        }
                        else {
                            // The first load builds the adapter with the current presenter. The
                            // sticky header decoration is then built from that same adapter so it
                            // reads its header data from it.
                            adapter = new CalendarAdapter(act, calendarFragmentPresenter, calendar);
                            calendarRecyclerView.setAdapter(adapter);
                            //@@@@ Configuramos el adaptador para el RecyclerView.
                            //@@@@ adicionamos el HeaderAdapter (jornadas) para que quede pegajoso
                            decor = new StickyHeaderDecoration(adapter);
                            calendarRecyclerView.addItemDecoration(decor);
                        }
                    }
                }
            });
        }

    }


    @Override
    public void resetAdapter() {
        if(act!=null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only an existing adapter is cleared. The decoration is taken off so no stale
                    // headers draw over the empty list, and the next setItemsForCalendarListView
                    // puts it back.
                    if(adapter!=null) {
                        ((CalendarAdapter) calendarRecyclerView.getAdapter()).clear();
                        added=false;
                        //@@@@ quitamos el HeaderAdapter (jornadas) pegajoso
                        calendarRecyclerView.removeItemDecoration(decor);
                    }

                }
            });
        }
    }

    @Override
    public void showLoading(final boolean b) {
        // setRefreshing is posted to the layout so the spinner changes on the UI thread. The field
        // is rechecked in case it was cleared before the runnable ran.
        if(act!=null && mSwipeRefreshLayout!=null) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(b);
                }
            });
        }
    }
}
