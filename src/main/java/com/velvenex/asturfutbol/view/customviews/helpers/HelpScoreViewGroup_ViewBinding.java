/*
 * Binds the panel container of a HelpScoreViewGroup from a source view and clears it on unbind.
 * This group has no click handler to attach or detach.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class HelpScoreViewGroup_ViewBinding implements Unbinder {
  private HelpScoreViewGroup target;

  public HelpScoreViewGroup_ViewBinding(HelpScoreViewGroup target) {
    this(target, target);
  }

  public HelpScoreViewGroup_ViewBinding(HelpScoreViewGroup target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.help_panel_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpScoreViewGroup target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
