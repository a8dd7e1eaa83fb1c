/*
 * Connects the twelve views of one match row to the holder's fields. These are both crests and
 * names, the date, the score, the record and preview buttons, two search icons, the content area
 * and the swipe container. The constructor finds each one by id in the row. unbind drops its own
 * reference and then nulls every field, and it throws if the bindings were already cleared.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class TrajectoryAdapter$TrajectoryViewHolder_ViewBinding implements Unbinder {
  private TrajectoryAdapter.TrajectoryViewHolder target;

  /**
   * Each lookup fails at once if the row has no view with that id or the view is of another class.
   * The quoted field name appears in that error.
   */
  public TrajectoryAdapter$TrajectoryViewHolder_ViewBinding(TrajectoryAdapter.TrajectoryViewHolder target,
      View source) {
    this.target = target;

    target.imgEqLocal = Utils.findRequiredViewAsType(source, R.id.escudoLocal, "field 'imgEqLocal'", ImageView.class);
    target.imgEqVis = Utils.findRequiredViewAsType(source, R.id.escudoVis, "field 'imgEqVis'", ImageView.class);
    target.eqLocal = Utils.findRequiredViewAsType(source, R.id.nombreLocal, "field 'eqLocal'", TextView.class);
    target.eqVis = Utils.findRequiredViewAsType(source, R.id.nombreVis, "field 'eqVis'", TextView.class);
    target.fecha = Utils.findRequiredViewAsType(source, R.id.fecha, "field 'fecha'", TextView.class);
    target.resultado = Utils.findRequiredViewAsType(source, R.id.resultado, "field 'resultado'", TextView.class);
    target.actaButton = Utils.findRequiredViewAsType(source, R.id.actaButton, "field 'actaButton'", Button.class);
    target.previoButton = Utils.findRequiredViewAsType(source, R.id.previoButton, "field 'previoButton'", Button.class);
    target.iconSearchResult = Utils.findRequiredViewAsType(source, R.id.iconLupaResult, "field 'iconSearchResult'", IconTextView.class);
    target.iconSearchNotResult = Utils.findRequiredViewAsType(source, R.id.iconLupaSinResult, "field 'iconSearchNotResult'", IconTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentResultado, "field 'content'", RelativeLayout.class);
    // This is the container the adapter opens when the content area is tapped, showing the record
    // and preview buttons.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.recyclerview_swipe, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first lets a repeated unbind show up as a null and
    // throw.
    TrajectoryAdapter.TrajectoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEqLocal = null;
    target.imgEqVis = null;
    target.eqLocal = null;
    target.eqVis = null;
    target.fecha = null;
    target.resultado = null;
    target.actaButton = null;
    target.previoButton = null;
    target.iconSearchResult = null;
    target.iconSearchNotResult = null;
    target.content = null;
    target.swipeLayout = null;
  }
}
