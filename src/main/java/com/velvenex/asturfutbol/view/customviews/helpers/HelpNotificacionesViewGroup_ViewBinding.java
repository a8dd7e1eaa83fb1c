/*
 * Binds HelpNotificacionesViewGroup's container and image fields to views found under a source
 * view; there is no click handler, and unbind nulls both fields once.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class HelpNotificacionesViewGroup_ViewBinding implements Unbinder {
  private HelpNotificacionesViewGroup target;

  public HelpNotificacionesViewGroup_ViewBinding(HelpNotificacionesViewGroup target) {
    this(target, target);
  }

  public HelpNotificacionesViewGroup_ViewBinding(HelpNotificacionesViewGroup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class.
    target.container = Utils.findRequiredViewAsType(source, R.id.help_panel_container, "field 'container'", RelativeLayout.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.imgGif, "field 'imgGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpNotificacionesViewGroup target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imgGif = null;
  }
}
