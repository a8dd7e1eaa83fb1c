/*
 * Stores the header TextView with id textTituloHeader in the holder's txtCabecera, and clears that
 * field and the stored target on unbind.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class ClinicAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ClinicAdapter.HeaderHolder target;

  public ClinicAdapter$HeaderHolder_ViewBinding(ClinicAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.txtCabecera = Utils.findRequiredViewAsType(source, R.id.textTituloHeader, "field 'txtCabecera'", TextView.class);
  }

  @Override
  public void unbind() {
    ClinicAdapter.HeaderHolder target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCabecera = null;
  }
}
