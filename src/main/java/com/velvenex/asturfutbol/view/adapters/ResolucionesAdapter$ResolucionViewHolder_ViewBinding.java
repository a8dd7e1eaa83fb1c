/*
 * Looks up the eight views of a sanction row by id, casts them and stores them in the
 * ResolucionViewHolder fields, and unbind nulls them again. Binding runs when the holder's
 * constructor calls ButterKnife.bind, and unbind works only once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class ResolucionesAdapter$ResolucionViewHolder_ViewBinding implements Unbinder {
  private ResolucionesAdapter.ResolucionViewHolder target;

  public ResolucionesAdapter$ResolucionViewHolder_ViewBinding(
      ResolucionesAdapter.ResolucionViewHolder target, View source) {
    this.target = target;

    // Each layout id differs from the field name (sancion goes into txtSancion, contentStat into
    // content); the quoted text names the field if a lookup fails.
    target.txtSancion = Utils.findRequiredViewAsType(source, R.id.sancion, "field 'txtSancion'", TextView.class);
    target.txtMotivo = Utils.findRequiredViewAsType(source, R.id.motivoSancion, "field 'txtMotivo'", TextView.class);
    target.txtArticulo = Utils.findRequiredViewAsType(source, R.id.articulo, "field 'txtArticulo'", TextView.class);
    target.imgJugador = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'imgJugador'", ImageView.class);
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.equipoImageView, "field 'imgEquipo'", ImageView.class);
    target.jugador = Utils.findRequiredViewAsType(source, R.id.nombreJugadorTextView, "field 'jugador'", TextView.class);
    target.licencia = Utils.findRequiredViewAsType(source, R.id.tipoLicenciaTextView, "field 'licencia'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentStat, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResolucionesAdapter.ResolucionViewHolder target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight view references are nulled, so the holder no longer keeps the row layout alive.
    target.txtSancion = null;
    target.txtMotivo = null;
    target.txtArticulo = null;
    target.imgJugador = null;
    target.imgEquipo = null;
    target.jugador = null;
    target.licencia = null;
    target.content = null;
  }
}
