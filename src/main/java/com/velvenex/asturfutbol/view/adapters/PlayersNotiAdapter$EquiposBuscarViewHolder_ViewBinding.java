/*
 * Looks up each view of a player row by id, casts it to the declared type and stores it in the
 * matching field of the view holder, then resolves the black and yellow colors through the row's
 * context. The view holder constructor triggers this through ButterKnife.bind, and unbind later
 * drops the view references.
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

/**
 * Butter knive class para el ViewHolder
 */
public class PlayersNotiAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private PlayersNotiAdapter.EquiposBuscarViewHolder target;

  public PlayersNotiAdapter$EquiposBuscarViewHolder_ViewBinding(
      PlayersNotiAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type; the quoted string names the field in that error.
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.textCategoria = Utils.findRequiredViewAsType(source, R.id.textCategoria, "field 'textCategoria'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'btnAdd'", IconTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentEquipoFav, "field 'content'", RelativeLayout.class);
    // The colors are resolved once per holder and stored as plain ints, so every bind can reuse
    // them without another resource lookup.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    PlayersNotiAdapter.EquiposBuscarViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquipo = null;
    target.textEquipo = null;
    target.textCategoria = null;
    target.btnAdd = null;
    // Only view references are cleared; the two color ints stay on the holder.
    target.content = null;
  }
}
