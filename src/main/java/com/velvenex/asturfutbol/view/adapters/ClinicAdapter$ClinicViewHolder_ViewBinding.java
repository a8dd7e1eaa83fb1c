/*
 * Fills the five view fields of a ClinicViewHolder from its inflated row: three TextViews for
 * name, phone and address, and two RelativeLayouts that ClinicAdapter uses as tap areas. unbind
 * drops the stored target and nulls each field, and it can run once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class ClinicAdapter$ClinicViewHolder_ViewBinding implements Unbinder {
  private ClinicAdapter.ClinicViewHolder target;

  public ClinicAdapter$ClinicViewHolder_ViewBinding(ClinicAdapter.ClinicViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type, so the row layout must contain all five ids.
    target.txtNombre = Utils.findRequiredViewAsType(source, R.id.clinicaNameTextView, "field 'txtNombre'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.phoneClinicTextView, "field 'txtPhone'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.clinicaDireccionTextView, "field 'txtPlace'", TextView.class);
    target.contentPlace = Utils.findRequiredViewAsType(source, R.id.contentPlaceClinic, "field 'contentPlace'", RelativeLayout.class);
    target.contentPhone = Utils.findRequiredViewAsType(source, R.id.contentPhone, "field 'contentPhone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClinicAdapter.ClinicViewHolder target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNombre = null;
    target.txtPhone = null;
    target.txtPlace = null;
    target.contentPlace = null;
    target.contentPhone = null;
  }
}
