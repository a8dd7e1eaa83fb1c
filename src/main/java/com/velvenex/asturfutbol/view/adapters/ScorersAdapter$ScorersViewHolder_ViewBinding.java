/*
 * Fills the view fields of a scorer row holder by finding each one by id in the row view and
 * casting it to its widget type, and empties them again in unbind. The constructor must run before
 * the holder's fields are used, and unbind may be called only once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class ScorersAdapter$ScorersViewHolder_ViewBinding implements Unbinder {
  private ScorersAdapter.ScorersViewHolder target;

  /**
   * Each lookup is required. If the row layout lacks one of these ids, or the view there has
   * another widget type, construction fails rather than leaving a null field. The view with id
   * goleadorImageView is stored in jugadorImageView.
   */
  public ScorersAdapter$ScorersViewHolder_ViewBinding(ScorersAdapter.ScorersViewHolder target, View source) {
    this.target = target;

    target.jugadorImageView = Utils.findRequiredViewAsType(source, R.id.goleadorImageView, "field 'jugadorImageView'", ImageView.class);
    target.equipoImageView = Utils.findRequiredViewAsType(source, R.id.equipoImageView, "field 'equipoImageView'", ImageView.class);
    target.numeroDeGolesTextView = Utils.findRequiredViewAsType(source, R.id.numeroDeGolesTextView, "field 'numeroDeGolesTextView'", TextView.class);
    target.nombreJugadorTextView = Utils.findRequiredViewAsType(source, R.id.nombreJugadorTextView, "field 'nombreJugadorTextView'", TextView.class);
    target.nombreEquipoTextView = Utils.findRequiredViewAsType(source, R.id.nombreEquipoTextView, "field 'nombreEquipoTextView'", TextView.class);
    target.posGoleador = Utils.findRequiredViewAsType(source, R.id.textPosicionGoleador, "field 'posGoleador'", TextView.class);
    target.contentStat = Utils.findRequiredViewAsType(source, R.id.contentStat, "field 'contentStat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field is nulled before the views are cleared, so a second call
    // finds null and throws, and the fields are cleared exactly once.
    ScorersAdapter.ScorersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jugadorImageView = null;
    target.equipoImageView = null;
    target.numeroDeGolesTextView = null;
    target.nombreJugadorTextView = null;
    target.nombreEquipoTextView = null;
    target.posGoleador = null;
    target.contentStat = null;
  }
}
