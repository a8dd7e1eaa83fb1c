/*
 * Assigns each view of an admonition list row to the matching AdmonitionViewHolder field by id and
 * type, and clears those fields again in unbind. A missing id or a wrong view type fails the
 * lookup, with the field name in the message. unbind nulls its target and throws
 * IllegalStateException if called a second time.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class AdmonitionsAdapter$AdmonitionViewHolder_ViewBinding implements Unbinder {
  private AdmonitionsAdapter.AdmonitionViewHolder target;

  /**
   * Reached through ButterKnife.bind(this, v) in AdmonitionViewHolder's constructor, with source
   * being the inflated row view.
   */
  @UiThread
  public AdmonitionsAdapter$AdmonitionViewHolder_ViewBinding(
      AdmonitionsAdapter.AdmonitionViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the row layout lacks that
    // id.
    target.imgJugador = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'imgJugador'", ImageView.class);
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.equipoImageView, "field 'imgEquipo'", ImageView.class);
    target.textPosicion = Utils.findRequiredViewAsType(source, R.id.textPosicion, "field 'textPosicion'", TextView.class);
    target.jugador = Utils.findRequiredViewAsType(source, R.id.nombreJugadorTextView, "field 'jugador'", TextView.class);
    target.equipo = Utils.findRequiredViewAsType(source, R.id.nombreEquipoTextView, "field 'equipo'", TextView.class);
    target.tarjetas = Utils.findRequiredViewAsType(source, R.id.txtTotalTar, "field 'tarjetas'", TextView.class);
    target.amarillas = Utils.findRequiredViewAsType(source, R.id.txtTotalAmarillas, "field 'amarillas'", TextView.class);
    target.dobles = Utils.findRequiredViewAsType(source, R.id.txtTotalDobles, "field 'dobles'", TextView.class);
    target.rojas = Utils.findRequiredViewAsType(source, R.id.txtTotalRojas, "field 'rojas'", TextView.class);
    target.contentStat = Utils.findRequiredViewAsType(source, R.id.contentStat, "field 'contentStat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmonitionsAdapter.AdmonitionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views.
    target.imgJugador = null;
    target.imgEquipo = null;
    target.textPosicion = null;
    target.jugador = null;
    target.equipo = null;
    target.tarjetas = null;
    target.amarillas = null;
    target.dobles = null;
    target.rojas = null;
    target.contentStat = null;
  }
}
