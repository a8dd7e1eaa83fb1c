/*
 * Binds the ad holder's adViewNotice field to the NativeExpressAdView with id adViewNotice in the
 * item view, and sets the field back to null on unbind.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.velvenex.asturfutbol.R;

public class ClinicAdapter$AdModViewHolder_ViewBinding implements Unbinder {
  private ClinicAdapter.AdModViewHolder target;

  public ClinicAdapter$AdModViewHolder_ViewBinding(ClinicAdapter.AdModViewHolder target,
      View source) {
    this.target = target;

    target.adViewNotice = Utils.findRequiredViewAsType(source, R.id.adViewNotice, "field 'adViewNotice'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    ClinicAdapter.AdModViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewNotice = null;
  }
}
