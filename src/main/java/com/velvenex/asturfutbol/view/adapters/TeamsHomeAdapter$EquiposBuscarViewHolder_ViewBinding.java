/*
 * Connects the views of one home-list team row to the holder's fields, and later clears them. The
 * constructor looks up each view by id in the row's root view and stores it in the holder. unbind
 * drops its own reference first and then nulls each view field, so a second call throws.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class TeamsHomeAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private TeamsHomeAdapter.EquiposBuscarViewHolder target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if source has no view with that id, or
   * if the view is not of the given class. The quoted text names the field in that failure.
   */
  public TeamsHomeAdapter$EquiposBuscarViewHolder_ViewBinding(TeamsHomeAdapter.EquiposBuscarViewHolder target,
      View source) {
    this.target = target;

    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.textCategoria = Utils.findRequiredViewAsType(source, R.id.textCategoria, "field 'textCategoria'", TextView.class);
    target.contentClub = Utils.findRequiredViewAsType(source, R.id.contentClub, "field 'contentClub'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamsHomeAdapter.EquiposBuscarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquipo = null;
    target.textEquipo = null;
    target.textCategoria = null;
    target.contentClub = null;
  }
}
