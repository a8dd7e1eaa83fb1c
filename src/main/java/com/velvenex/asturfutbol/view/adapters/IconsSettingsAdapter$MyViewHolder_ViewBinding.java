/*
 * Connects an icon-settings row holder to its four views and disconnects them again. The
 * constructor finds the container, label, icon image and switch by id, failing if one is absent or
 * of another type. unbind nulls the same fields and throws if the binding was already cleared.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.suke.widget.SwitchButton;
import com.velvenex.asturfutbol.R;

public class IconsSettingsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IconsSettingsAdapter.MyViewHolder target;

  public IconsSettingsAdapter$MyViewHolder_ViewBinding(IconsSettingsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // content comes from contentIcon and iconImg from iconOrden; the adapter uses content for drag
    // hit testing and for clearing the foreground drawable state.
    target.content = Utils.findRequiredViewAsType(source, R.id.contentIcon, "field 'content'", RelativeLayout.class);
    target.txtIcon = Utils.findRequiredViewAsType(source, R.id.txtIcon, "field 'txtIcon'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconOrden, "field 'iconImg'", IconicsImageView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    IconsSettingsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.txtIcon = null;
    target.iconImg = null;
    target.switchBtn = null;
  }
}
