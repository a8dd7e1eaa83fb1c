/*
 * Fills the four view fields of a CalendarAdapter.ViewHolder from a row view and clears them
 * again. The constructor sets every field from the row. unbind may run only once, because a second
 * call finds no target and throws IllegalStateException.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view has another class, so the row
   * layout must hold all four ids with these types.
   */
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgLocalCalendar = Utils.findRequiredViewAsType(source, R.id.imgLocalCalendar, "field 'imgLocalCalendar'", ImageView.class);
    target.imgVisCalendar = Utils.findRequiredViewAsType(source, R.id.imgVisCalendar, "field 'imgVisCalendar'", ImageView.class);
    target.visNameTextView = Utils.findRequiredViewAsType(source, R.id.visTeamNameTextView, "field 'visNameTextView'", TextView.class);
    target.localNameTextView = Utils.findRequiredViewAsType(source, R.id.localTeamNameTextView, "field 'localNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes any later unbind call fail the check
    // above.
    this.target = null;

    target.imgLocalCalendar = null;
    target.imgVisCalendar = null;
    target.visNameTextView = null;
    target.localNameTextView = null;
  }
}
