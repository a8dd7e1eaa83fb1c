/*
 * Wires CalendarFragment's annotated fields to its inflated layout. The constructor looks up the
 * title, list and refresh views by id and loads the divider drawable, and unbind clears the view
 * references again. Each lookup throws if a required id is missing or has the wrong type, so the
 * layout and these ids must stay in step.
 */
package com.velvenex.asturfutbol.view.fragments.calendar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendarRecyclerView, "field 'calendarRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    // The drawable is resolved here, during ButterKnife.bind, so it is ready when onViewCreated
    // hands divider to the item decoration.
    target.divider = ContextCompat.getDrawable(context, R.drawable.divider_grey);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws rather than passing silently. Only the three views are cleared;
    // divider keeps its drawable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competicionTitleTextView = null;
    target.calendarRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
