/*
 * Wires HelpClasificacionViewGroup's bound fields and click handler to views found under a source
 * view; ButterKnife.bind in the group's init constructs it. unbind reverses the wiring and may run
 * only once.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class HelpClasificacionViewGroup_ViewBinding implements Unbinder {
  private HelpClasificacionViewGroup target;

  private View helpPanelView;

  public HelpClasificacionViewGroup_ViewBinding(HelpClasificacionViewGroup target) {
    // With no separate source, the target itself is searched.
    this(target, target);
  }

  public HelpClasificacionViewGroup_ViewBinding(final HelpClasificacionViewGroup target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the affected members in
    // that error.
    view = Utils.findRequiredView(source, R.id.help_panel_container, "field 'container' and method 'closeHelpPressed'");
    target.container = Utils.castView(view, R.id.help_panel_container, "field 'container'", RelativeLayout.class);
    // Kept so unbind can detach the click listener.
    helpPanelView = view;
    // The debouncing listener filters rapid repeat clicks before calling closeHelpPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeHelpPressed();
      }
    });
    target.helpImage = Utils.findRequiredView(source, R.id.help_image, "field 'helpImage'");
    target.helpSwipeHand = Utils.findRequiredView(source, R.id.swipe_hand, "field 'helpSwipeHand'");
  }

  @Override
  public void unbind() {
    HelpClasificacionViewGroup target = this.target;
    // A second unbind fails fast, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.helpImage = null;
    target.helpSwipeHand = null;

    helpPanelView.setOnClickListener(null);
    helpPanelView = null;
  }
}
