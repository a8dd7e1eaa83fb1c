/*
 * Looks up the header text view by id and stores it in ResolucionesAdapter.HeaderHolder, clearing
 * it again on unbind.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

/**
 * Clase Butter para el ViewHolder
 */
public class ResolucionesAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ResolucionesAdapter.HeaderHolder target;

  public ResolucionesAdapter$HeaderHolder_ViewBinding(ResolucionesAdapter.HeaderHolder target,
                                                      View source) {
    this.target = target;

    // Throws if item_header_sancionado has no txtHeader TextView.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ResolucionesAdapter.HeaderHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
  }
}
