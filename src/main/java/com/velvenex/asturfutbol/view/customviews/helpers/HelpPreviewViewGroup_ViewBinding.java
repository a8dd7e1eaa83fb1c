package com.velvenex.asturfutbol.view.customviews.helpers;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

/**
 * Binds HelpPreviewViewGroup's single container field to a view found under a source view and
 * clears it on unbind.
 */
public class HelpPreviewViewGroup_ViewBinding implements Unbinder {
  private HelpPreviewViewGroup target;

  public HelpPreviewViewGroup_ViewBinding(HelpPreviewViewGroup target) {
    this(target, target);
  }

  public HelpPreviewViewGroup_ViewBinding(HelpPreviewViewGroup target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.help_panel_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpPreviewViewGroup target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
