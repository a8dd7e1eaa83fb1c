package com.velvenex.asturfutbol.view.customviews.helpers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

import su.levenetc.android.textsurface.TextSurface;

/**
 * Assigns HelpFavoritosViewGroup's four bound fields and routes panel clicks to closeHelpPressed,
 * using views found under a source view. ButterKnife.bind in the group's init creates it, and
 * unbind nulls everything once.
 */
public class HelpFavoritosViewGroup_ViewBinding implements Unbinder {
  private HelpFavoritosViewGroup target;

  private View helpPanelView;

  public HelpFavoritosViewGroup_ViewBinding(HelpFavoritosViewGroup target) {
    // Searches the target itself when no other source is given.
    this(target, target);
  }

  public HelpFavoritosViewGroup_ViewBinding(final HelpFavoritosViewGroup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.help_panel_container, "field 'container' and method 'closeHelpPressed'");
    target.container = Utils.castView(view, R.id.help_panel_container, "field 'container'", RelativeLayout.class);
    // Stored so unbind can remove the click listener.
    helpPanelView = view;
    // Debounced, so rapid repeat taps are filtered before closeHelpPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeHelpPressed();
      }
    });
    // The AsType lookups also throw if the view found is not the expected class.
    target.helpTextSurface = Utils.findRequiredViewAsType(source, R.id.text_surface, "field 'helpTextSurface'", TextSurface.class);
    target.helpMainContentTextView = Utils.findRequiredViewAsType(source, R.id.favouriteGroupsTextView, "field 'helpMainContentTextView'", TextView.class);
    target.helpSwipeHand = Utils.findRequiredView(source, R.id.swipe_hand, "field 'helpSwipeHand'");
  }

  @Override
  public void unbind() {
    HelpFavoritosViewGroup target = this.target;
    // Unbinding twice throws. The target is cleared first, so the guard catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.helpTextSurface = null;
    target.helpMainContentTextView = null;
    target.helpSwipeHand = null;

    helpPanelView.setOnClickListener(null);
    helpPanelView = null;
  }
}
