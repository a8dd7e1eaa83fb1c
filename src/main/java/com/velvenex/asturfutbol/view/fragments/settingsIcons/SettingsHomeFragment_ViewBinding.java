/*
 * Links the fragment's recyclerViewIcons field to the recyclerOrdenIcons view inside the given
 * root view, and clears that field on unbind.
 */
package com.velvenex.asturfutbol.view.fragments.settingsIcons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class SettingsHomeFragment_ViewBinding implements Unbinder {
  private SettingsHomeFragment target;

  public SettingsHomeFragment_ViewBinding(SettingsHomeFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerViewIcons = Utils.findRequiredViewAsType(source, R.id.recyclerOrdenIcons, "field 'recyclerViewIcons'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingsHomeFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewIcons = null;
  }
}
