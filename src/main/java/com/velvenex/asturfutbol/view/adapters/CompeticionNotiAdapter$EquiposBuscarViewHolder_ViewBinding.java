/*
 * Wires the notification competition row holder to its layout: the constructor fetches the label,
 * the favourite icon and the row container by id, and resolves the black and yellow colours once
 * from the row's context. unbind nulls the view fields so the holder no longer references views,
 * and rejects a second call.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class CompeticionNotiAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private CompeticionNotiAdapter.EquiposBuscarViewHolder target;

  @UiThread
  public CompeticionNotiAdapter$EquiposBuscarViewHolder_ViewBinding(
      CompeticionNotiAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'btnAdd'", IconTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentEquipoFav, "field 'content'", RelativeLayout.class);
    // The colours are resolved once here into plain ints; unbind below leaves them untouched
    // because they hold no view reference.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    CompeticionNotiAdapter.EquiposBuscarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEquipo = null;
    target.btnAdd = null;
    target.content = null;
  }
}
