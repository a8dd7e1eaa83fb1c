/*
 * Binds the ad view holder's one field to the NativeExpressAdView found by id in the item view;
 * unbind() sets it back to null and may run only once per binding.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.velvenex.asturfutbol.R;

public class NewsAdapter$AdModViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.AdModViewHolder target;

  public NewsAdapter$AdModViewHolder_ViewBinding(NewsAdapter.AdModViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.adViewNotice = Utils.findRequiredViewAsType(source, R.id.adViewNotice, "field 'adViewNotice'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.AdModViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewNotice = null;
  }
}
