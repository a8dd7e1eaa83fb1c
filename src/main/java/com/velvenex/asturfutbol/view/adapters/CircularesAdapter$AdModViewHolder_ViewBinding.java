/*
 * Binds the single NativeExpressAdView field of a CircularesAdapter.AdModViewHolder from its row
 * view, and unbind releases it. The constructor throws if the adViewNotice id is missing or has
 * another type. A second unbind finds no target and throws.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.velvenex.asturfutbol.R;

public class CircularesAdapter$AdModViewHolder_ViewBinding implements Unbinder {
  private CircularesAdapter.AdModViewHolder target;

  public CircularesAdapter$AdModViewHolder_ViewBinding(CircularesAdapter.AdModViewHolder target,
      View source) {
    this.target = target;

    target.adViewNotice = Utils.findRequiredViewAsType(source, R.id.adViewNotice, "field 'adViewNotice'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    CircularesAdapter.AdModViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewNotice = null;
  }
}
