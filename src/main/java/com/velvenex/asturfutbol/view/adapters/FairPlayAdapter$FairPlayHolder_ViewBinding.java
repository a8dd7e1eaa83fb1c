/*
 * Wires a fair-play row holder to its inflated row and later releases it. The constructor looks up
 * six views in the source row by resource id and stores each in the matching holder field, failing
 * if a view is missing or has another type. unbind sets those fields back to null and can be
 * called once per binding.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class FairPlayAdapter$FairPlayHolder_ViewBinding implements Unbinder {
  private FairPlayAdapter.FairPlayHolder target;

  public FairPlayAdapter$FairPlayHolder_ViewBinding(FairPlayAdapter.FairPlayHolder target,
      View source) {
    this.target = target;

    target.textPos = Utils.findRequiredViewAsType(source, R.id.textPos, "field 'textPos'", TextView.class);
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEquipo, "field 'imgEquipo'", ImageView.class);
    target.textNombreEquipo = Utils.findRequiredViewAsType(source, R.id.textNombreEquipo, "field 'textNombreEquipo'", TextView.class);
    target.textPuntos = Utils.findRequiredViewAsType(source, R.id.textPuntos, "field 'textPuntos'", TextView.class);
    // The textPartidos field is filled from the view with id textParFair, the same id named by
    // that field's @BindView annotation.
    target.textPartidos = Utils.findRequiredViewAsType(source, R.id.textParFair, "field 'textPartidos'", TextView.class);
    target.textCoeficiente = Utils.findRequiredViewAsType(source, R.id.textCoeficiente, "field 'textCoeficiente'", TextView.class);
  }

  @Override
  public void unbind() {
    FairPlayAdapter.FairPlayHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPos = null;
    target.imgEquipo = null;
    target.textNombreEquipo = null;
    target.textPuntos = null;
    target.textPartidos = null;
    target.textCoeficiente = null;
  }
}
