/*
 * Fills and clears the single header text view of a SancionesAdapter.HeaderHolder. The constructor
 * looks up txtHeader in the header view and unbind() nulls it. unbind() may be called only once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class SancionesAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private SancionesAdapter.HeaderHolder target;

  public SancionesAdapter$HeaderHolder_ViewBinding(SancionesAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Throws if the header layout lacks this id or the view is not a TextView.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SancionesAdapter.HeaderHolder target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
  }
}
