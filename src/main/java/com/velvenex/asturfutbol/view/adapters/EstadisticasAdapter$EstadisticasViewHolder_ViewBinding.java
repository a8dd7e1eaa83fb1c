/*
 * Connects the statistics row holder to its layout: the constructor fetches the competition label
 * and the goals, yellow card, double yellow and red card counters by id, failing fast if any is
 * missing or of another type. unbind drops all five references and throws if called a second time.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class EstadisticasAdapter$EstadisticasViewHolder_ViewBinding implements Unbinder {
  private EstadisticasAdapter.EstadisticasViewHolder target;

  @UiThread
  public EstadisticasAdapter$EstadisticasViewHolder_ViewBinding(
      EstadisticasAdapter.EstadisticasViewHolder target, View source) {
    this.target = target;

    // The string argument names the holder field in the error raised when a lookup fails, so a
    // wrong id in the layout points straight at the field.
    target.textTemporada = Utils.findRequiredViewAsType(source, R.id.textTemporada, "field 'textTemporada'", TextView.class);
    target.textGoals = Utils.findRequiredViewAsType(source, R.id.textGoals, "field 'textGoals'", TextView.class);
    target.textYellowCard = Utils.findRequiredViewAsType(source, R.id.textYellowCard, "field 'textYellowCard'", TextView.class);
    target.textDoubleCard = Utils.findRequiredViewAsType(source, R.id.textDoubleCard, "field 'textDoubleCard'", TextView.class);
    target.textRedCard = Utils.findRequiredViewAsType(source, R.id.textRedCard, "field 'textRedCard'", TextView.class);
  }

  @Override
  public void unbind() {
    EstadisticasAdapter.EstadisticasViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTemporada = null;
    target.textGoals = null;
    target.textYellowCard = null;
    target.textDoubleCard = null;
    target.textRedCard = null;
  }
}
