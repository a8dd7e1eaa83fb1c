/*
 * Fills a ClubesNotiAdapter row holder from its view: the crest image, the club name, the star
 * icon and the row layout by id with type checks, and the black and yellow colours from resources.
 * unbind can run once; it drops the target and nulls the four view fields, while the colour ints,
 * being plain values, keep their values.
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

public class ClubesNotiAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private ClubesNotiAdapter.EquiposBuscarViewHolder target;

  public ClubesNotiAdapter$EquiposBuscarViewHolder_ViewBinding(
      ClubesNotiAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipoSearch, "field 'textEquipo'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'btnAdd'", IconTextView.class);
    target.contentClub = Utils.findRequiredViewAsType(source, R.id.contentClub, "field 'contentClub'", RelativeLayout.class);
    // The colours are read with ContextCompat from the row's own context, so they match that
    // context's resources.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    ClubesNotiAdapter.EquiposBuscarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquipo = null;
    target.textEquipo = null;
    target.btnAdd = null;
    target.contentClub = null;
  }
}
