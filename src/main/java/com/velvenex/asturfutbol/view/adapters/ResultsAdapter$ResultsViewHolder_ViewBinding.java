/*
 * Binds the twelve views of a results row to the fields of a ResultsAdapter.ResultsViewHolder and
 * clears them again. The constructor looks up each view by id in the inflated row and writes it
 * into the holder. unbind() reverses that once, nulling every field. The two calls must come in
 * that order, and unbind() may run only once per binding.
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

public class ResultsAdapter$ResultsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind(), which marks the binding as cleared.
   */
  private ResultsAdapter.ResultsViewHolder target;

  /**
   * Runs while the holder is built, through ButterKnife.bind(this, itemView) in ResultsViewHolder,
   * with source being that row's root view.
   */
  public ResultsAdapter$ResultsViewHolder_ViewBinding(ResultsAdapter.ResultsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class. The quoted field name only labels that error, so every id below must exist
    // in the row layout.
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
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.recyclerview_swipe, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    ResultsAdapter.ResultsViewHolder target = this.target;
    // A second unbind() fails here rather than silently nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder alive.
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
