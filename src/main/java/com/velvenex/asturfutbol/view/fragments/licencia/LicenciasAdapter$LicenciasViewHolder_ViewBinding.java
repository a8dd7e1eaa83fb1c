/*
 * Binds a licence row's view fields to views inside the row layout. The constructor looks up the
 * two category texts, the single-line text, the team image and the card by id and assigns them to
 * the holder, failing if a view is missing or has another type. unbind nulls every field, and a
 * second call throws IllegalStateException.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class LicenciasAdapter$LicenciasViewHolder_ViewBinding implements Unbinder {
  private LicenciasAdapter.LicenciasViewHolder target;

  public LicenciasAdapter$LicenciasViewHolder_ViewBinding(LicenciasAdapter.LicenciasViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message if the lookup fails.
    target.categoria1TextView = Utils.findRequiredViewAsType(source, R.id.categoria1TextView, "field 'categoria1TextView'", TextView.class);
    target.teamImageView = Utils.findRequiredViewAsType(source, R.id.teamImageView, "field 'teamImageView'", ImageView.class);
    target.categoria2TextView = Utils.findRequiredViewAsType(source, R.id.categoria2TextView, "field 'categoria2TextView'", TextView.class);
    target.categoriaSoloTextView = Utils.findRequiredViewAsType(source, R.id.categoriaSoloTextView, "field 'categoriaSoloTextView'", TextView.class);
    target.licenciaCardView = Utils.findRequiredViewAsType(source, R.id.licenciaCardView, "field 'licenciaCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    LicenciasAdapter.LicenciasViewHolder target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoria1TextView = null;
    target.teamImageView = null;
    target.categoria2TextView = null;
    target.categoriaSoloTextView = null;
    target.licenciaCardView = null;
  }
}
