/*
 * Finds the views of a team search row holder by id, checking and casting their widget types, and
 * reads the black and yellow colours from the row's context; unbind clears the view fields once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class TeamsBuscarAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private TeamsBuscarAdapter.EquiposBuscarViewHolder target;

  public TeamsBuscarAdapter$EquiposBuscarViewHolder_ViewBinding(
      TeamsBuscarAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.textCategoria = Utils.findRequiredViewAsType(source, R.id.textCategoria, "field 'textCategoria'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'btnAdd'", IconTextView.class);
    target.contentClub = Utils.findRequiredViewAsType(source, R.id.contentClub, "field 'contentClub'", RelativeLayout.class);
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    // The target is detached first, so a second unbind throws. The int colour fields keep their
    // values.
    TeamsBuscarAdapter.EquiposBuscarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquipo = null;
    target.textEquipo = null;
    target.textCategoria = null;
    target.btnAdd = null;
    target.contentClub = null;
  }
}
