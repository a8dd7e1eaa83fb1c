/*
 * Binds the search row's image, two text views and add-favourite icon into
 * EquiposBuscarViewHolder, and resolves the black and yellow colours from the row's context so the
 * adapter can tint the icon. unbind clears the view references once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class PlayersBuscarAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private PlayersBuscarAdapter.EquiposBuscarViewHolder target;

  public PlayersBuscarAdapter$EquiposBuscarViewHolder_ViewBinding(
      PlayersBuscarAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    // The field names differ from the view ids: imgEquipo is read from imgEscudoEquipoSearch and
    // btnAdd from iconAddFavorite.
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.textCategoria = Utils.findRequiredViewAsType(source, R.id.textCategoria, "field 'textCategoria'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'btnAdd'", IconTextView.class);
    Context context = source.getContext();
    // ContextCompat.getColor resolves the colour resources against the row's context, giving plain
    // ARGB ints that the adapter passes to setTextColor.
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    PlayersBuscarAdapter.EquiposBuscarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the two colour ints stay set.
    target.imgEquipo = null;
    target.textEquipo = null;
    target.textCategoria = null;
    target.btnAdd = null;
  }
}
