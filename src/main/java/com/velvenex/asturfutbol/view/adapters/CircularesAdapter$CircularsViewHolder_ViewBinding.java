/*
 * Fills the download button, title text, date text and image fields of a
 * CircularesAdapter.CircularsViewHolder from its row view, and unbind nulls them again. After the
 * first unbind the target is gone, so another call throws IllegalStateException.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class CircularesAdapter$CircularsViewHolder_ViewBinding implements Unbinder {
  private CircularesAdapter.CircularsViewHolder target;

  public CircularesAdapter$CircularsViewHolder_ViewBinding(CircularesAdapter.CircularsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so the row passed in
    // must hold all four ids with these types.
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", IconTextView.class);
    target.textCircular = Utils.findRequiredViewAsType(source, R.id.circularTitleTextView, "field 'textCircular'", TextView.class);
    target.textFecha = Utils.findRequiredViewAsType(source, R.id.circularFechaTextView, "field 'textFecha'", TextView.class);
    target.imgPdf = Utils.findRequiredViewAsType(source, R.id.imgPdf, "field 'imgPdf'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircularesAdapter.CircularsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadButton = null;
    target.textCircular = null;
    target.textFecha = null;
    target.imgPdf = null;
  }
}
