/*
 * Wires the home competition row holder to its layout: the constructor looks up each required view
 * by id and stores it in the holder's fields, and unbind clears those fields so the holder stops
 * referencing views. ButterKnife.bind in the holder's constructor finds this class by name.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class CompeticionHomeAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private CompeticionHomeAdapter.EquiposBuscarViewHolder target;

  @UiThread
  public CompeticionHomeAdapter$EquiposBuscarViewHolder_ViewBinding(
      CompeticionHomeAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentEquipoFav, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompeticionHomeAdapter.EquiposBuscarViewHolder target = this.target;
    // A second unbind fails here instead of passing silently, since the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEquipo = null;
    target.content = null;
  }
}
