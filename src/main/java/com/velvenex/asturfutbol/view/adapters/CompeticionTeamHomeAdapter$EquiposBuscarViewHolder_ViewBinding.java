/*
 * Binds the home screen's team competition row holder to its single label by id, and clears that
 * label again on unbind so the holder no longer references the view.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class CompeticionTeamHomeAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private CompeticionTeamHomeAdapter.EquiposBuscarViewHolder target;

  @UiThread
  public CompeticionTeamHomeAdapter$EquiposBuscarViewHolder_ViewBinding(
      CompeticionTeamHomeAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    target.txtCompeticion = Utils.findRequiredViewAsType(source, R.id.txtCompeticion, "field 'txtCompeticion'", TextView.class);
  }

  @Override
  public void unbind() {
    CompeticionTeamHomeAdapter.EquiposBuscarViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCompeticion = null;
  }
}
