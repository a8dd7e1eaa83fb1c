/*
 * Binds the three text views of a sanction row (sanction, reason, article) into a
 * SancionesAdapter.ResolucionViewHolder, and clears them in unbind(). Each lookup requires the id
 * to exist in the row layout with a TextView there. The binding is released once: the holder
 * reference is dropped before the fields are nulled.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class SancionesAdapter$ResolucionViewHolder_ViewBinding implements Unbinder {
  private SancionesAdapter.ResolucionViewHolder target;

  public SancionesAdapter$ResolucionViewHolder_ViewBinding(SancionesAdapter.ResolucionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or of
    // another view class.
    target.txtSancion = Utils.findRequiredViewAsType(source, R.id.sancion, "field 'txtSancion'", TextView.class);
    target.txtMotivo = Utils.findRequiredViewAsType(source, R.id.motivoSancion, "field 'txtMotivo'", TextView.class);
    target.txtArticulo = Utils.findRequiredViewAsType(source, R.id.articulo, "field 'txtArticulo'", TextView.class);
  }

  @Override
  public void unbind() {
    SancionesAdapter.ResolucionViewHolder target = this.target;
    // unbind() on an already cleared binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSancion = null;
    target.txtMotivo = null;
    target.txtArticulo = null;
  }
}
