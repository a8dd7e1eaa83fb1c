/*
 * Connects a HelpResultViewGroup to views found by id under a source view and routes clicks on the
 * panel container to closeHelpPressed; unbind undoes this. Each required lookup throws, naming the
 * field, if the view is missing or has the wrong type.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

import su.levenetc.android.textsurface.TextSurface;

public class HelpResultViewGroup_ViewBinding implements Unbinder {
  private HelpResultViewGroup target;

  /**
   * Kept so that unbind can detach the click listener from the container.
   */
  private View view2131231297;

  /**
   * Uses the group itself as the root to search for the views.
   */
  public HelpResultViewGroup_ViewBinding(HelpResultViewGroup target) {
    this(target, target);
  }

  public HelpResultViewGroup_ViewBinding(final HelpResultViewGroup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.help_panel_container, "field 'container' and method 'closeHelpPressed'");
    target.container = Utils.castView(view, R.id.help_panel_container, "field 'container'", RelativeLayout.class);
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeHelpPressed();
      }
    });
    target.helpTextSurface = Utils.findRequiredViewAsType(source, R.id.text_surface, "field 'helpTextSurface'", TextSurface.class);
    target.helpSwipeHand = Utils.findRequiredView(source, R.id.swipe_hand, "field 'helpSwipeHand'");
    target.helpImage = Utils.findRequiredView(source, R.id.helpSlideContainer, "field 'helpImage'");
  }

  @Override
  public void unbind() {
    HelpResultViewGroup target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.helpTextSurface = null;
    target.helpSwipeHand = null;
    target.helpImage = null;

    view2131231297.setOnClickListener(null);
    view2131231297 = null;
  }
}
