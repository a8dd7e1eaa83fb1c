/*
 * Connects one notification-list team row to its holder. This covers five views and two colour
 * values. The constructor finds each view by id in the row and resolves the black and yellow
 * colours from the row's context. unbind clears its own reference and then the view fields, and it
 * throws if called twice.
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

public class TeamsNotiAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private TeamsNotiAdapter.EquiposBuscarViewHolder target;

  public TeamsNotiAdapter$EquiposBuscarViewHolder_ViewBinding(TeamsNotiAdapter.EquiposBuscarViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail at once when an id is missing from the row or its view has another
    // class. The quoted text names the field in the error.
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.textCategoria = Utils.findRequiredViewAsType(source, R.id.textCategoria, "field 'textCategoria'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'btnAdd'", IconTextView.class);
    target.contentClub = Utils.findRequiredViewAsType(source, R.id.contentClub, "field 'contentClub'", RelativeLayout.class);
    // ContextCompat.getColor turns the colour resources into int values on every API level. unbind
    // leaves these two plain ints as they are.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    TeamsNotiAdapter.EquiposBuscarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquipo = null;
    target.textEquipo = null;
    target.textCategoria = null;
    target.btnAdd = null;
    target.contentClub = null;
  }
}
