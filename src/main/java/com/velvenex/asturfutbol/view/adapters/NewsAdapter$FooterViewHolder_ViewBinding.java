/*
 * Binds the footer holder's one field to the IconTextView found by id in the item view; unbind()
 * sets it back to null and throws on a second call.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class NewsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.FooterViewHolder target;

  public NewsAdapter$FooterViewHolder_ViewBinding(NewsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", IconTextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
