/*
 * Connects a MatchRecordAdapter.MatchRecordViewHolder to the views of its row and to the resources
 * it needs. The constructor looks up each view id inside the row view `source`, casts it to the
 * field's type and stores it on the holder. It then reads two colors, two pixel heights and two
 * drawables through the row's context. `unbind` releases the view references and can succeed only
 * once per binding.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class MatchRecordAdapter$MatchRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until `unbind`; a null value marks the bindings as already cleared.
   */
  private MatchRecordAdapter.MatchRecordViewHolder target;

  public MatchRecordAdapter$MatchRecordViewHolder_ViewBinding(MatchRecordAdapter.MatchRecordViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an error if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.visText = Utils.findRequiredViewAsType(source, R.id.visTextView, "field 'visText'", TextView.class);
    target.imgIncVis = Utils.findRequiredViewAsType(source, R.id.visIncImageView, "field 'imgIncVis'", ImageView.class);
    target.visCambioText = Utils.findRequiredViewAsType(source, R.id.visCamTextView, "field 'visCambioText'", TextView.class);
    target.imgCambioIncVis = Utils.findRequiredViewAsType(source, R.id.visCamIncImageView, "field 'imgCambioIncVis'", ImageView.class);
    target.imgIncLoc = Utils.findRequiredViewAsType(source, R.id.localIncImageView, "field 'imgIncLoc'", ImageView.class);
    target.localText = Utils.findRequiredViewAsType(source, R.id.localTextView, "field 'localText'", TextView.class);
    target.localCambioText = Utils.findRequiredViewAsType(source, R.id.localCamTextView, "field 'localCambioText'", TextView.class);
    target.imgCambioIncLocal = Utils.findRequiredViewAsType(source, R.id.localCamIncImageView, "field 'imgCambioIncLocal'", ImageView.class);
    target.tiempoText = Utils.findRequiredViewAsType(source, R.id.minutoTextView, "field 'tiempoText'", TextView.class);
    target.imgEventTime = Utils.findRequiredViewAsType(source, R.id.imgEventTime, "field 'imgEventTime'", ImageView.class);
    target.contentVisPlayer = Utils.findRequiredViewAsType(source, R.id.contentPlayerVis, "field 'contentVisPlayer'", RelativeLayout.class);
    target.contentLocPlayer = Utils.findRequiredViewAsType(source, R.id.contentPlayerLoc, "field 'contentLocPlayer'", RelativeLayout.class);
    target.contentEventTime = Utils.findRequiredViewAsType(source, R.id.contentEventTime, "field 'contentEventTime'", RelativeLayout.class);
    target.contentCambioLoc = Utils.findRequiredViewAsType(source, R.id.contentCambioLoc, "field 'contentCambioLoc'", RelativeLayout.class);
    target.contentCambioVis = Utils.findRequiredViewAsType(source, R.id.contentCambioVis, "field 'contentCambioVis'", RelativeLayout.class);
    target.contentAllTimeLine = Utils.findRequiredViewAsType(source, R.id.contentAllTimeLine, "field 'contentAllTimeLine'", RelativeLayout.class);
    // This field is typed as a plain View, so only presence is checked and no cast is needed.
    target.contentLineTime = Utils.findRequiredView(source, R.id.contentLineTime, "field 'contentLineTime'");

    // Resources come from the row view's own context, so they follow that context's configuration
    // and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.grey_white_1000);
    target.blackColor = ContextCompat.getColor(context, R.color.grey_black_1000);
    // getDimensionPixelSize converts the dimension to whole pixels, and the adapter assigns these
    // values straight to layout heights.
    target.heightCambio = res.getDimensionPixelSize(R.dimen.height_line_cambio);
    target.heightEvento = res.getDimensionPixelSize(R.dimen.height_line_evento);
    target.redDrawable = ContextCompat.getDrawable(context, R.drawable.time_line_red);
    target.whiteDrawable = ContextCompat.getDrawable(context, R.drawable.time_line_white);
  }

  @Override
  public void unbind() {
    MatchRecordAdapter.MatchRecordViewHolder target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is dropped before the fields are cleared, so a repeated call hits the check above.
    this.target = null;

    // Only view references are nulled; the colors, heights and drawables stay on the holder.
    target.visText = null;
    target.imgIncVis = null;
    target.visCambioText = null;
    target.imgCambioIncVis = null;
    target.imgIncLoc = null;
    target.localText = null;
    target.localCambioText = null;
    target.imgCambioIncLocal = null;
    target.tiempoText = null;
    target.imgEventTime = null;
    target.contentVisPlayer = null;
    target.contentLocPlayer = null;
    target.contentEventTime = null;
    target.contentCambioLoc = null;
    target.contentCambioVis = null;
    target.contentAllTimeLine = null;
    target.contentLineTime = null;
  }
}
