/*
 * Looks up the nine views of a goalkeeper row by id, casts them and stores them in the
 * PorterosViewHolder fields; unbind clears them all again. PorterosViewHolder calls this through
 * ButterKnife.bind when it is built, and unbind may run only once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

/**
 * Clase Butter de PorterosViewHolder
 */
public class PorterosAdapter$PorterosViewHolder_ViewBinding implements Unbinder {
  private PorterosAdapter.PorterosViewHolder target;

  public PorterosAdapter$PorterosViewHolder_ViewBinding(PorterosAdapter.PorterosViewHolder target,
                                                        View source) {
    this.target = target;

    // findRequiredViewAsType throws if listitem_zamora lacks the id or holds a view of another
    // type; the quoted text names the field in that error.
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.playerImg, "field 'playerImg'", ImageView.class);
    target.equipoImg = Utils.findRequiredViewAsType(source, R.id.equipoImg, "field 'equipoImg'", ImageView.class);
    target.txtGoles = Utils.findRequiredViewAsType(source, R.id.txtGoles, "field 'txtGoles'", TextView.class);
    target.txtPartidos = Utils.findRequiredViewAsType(source, R.id.txtPartidos, "field 'txtPartidos'", TextView.class);
    target.txtCoeficiente = Utils.findRequiredViewAsType(source, R.id.txtCoeficiente, "field 'txtCoeficiente'", TextView.class);
    target.txtPos = Utils.findRequiredViewAsType(source, R.id.txtPos, "field 'txtPos'", TextView.class);
    target.nombrePlayer = Utils.findRequiredViewAsType(source, R.id.nombrePlayer, "field 'nombrePlayer'", TextView.class);
    target.nombreTeam = Utils.findRequiredViewAsType(source, R.id.nombreTeam, "field 'nombreTeam'", TextView.class);
    target.contentPlayer = Utils.findRequiredViewAsType(source, R.id.contentPlayer, "field 'contentPlayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PorterosAdapter.PorterosViewHolder target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view bound in the constructor is nulled here, so the holder keeps no reference to the
    // row layout.
    target.playerImg = null;
    target.equipoImg = null;
    target.txtGoles = null;
    target.txtPartidos = null;
    target.txtCoeficiente = null;
    target.txtPos = null;
    target.nombrePlayer = null;
    target.nombreTeam = null;
    target.contentPlayer = null;
  }
}
