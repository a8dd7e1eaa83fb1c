/*
 * Fills and clears the four view fields of a favourite-groups row holder. The constructor finds
 * each view in the row by id, failing on a missing view or a wrong type. unbind nulls the fields,
 * and a second unbind throws because target is cleared on the first call.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class FavouriteGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavouriteGroupsAdapter.ViewHolder target;

  public FavouriteGroupsAdapter$ViewHolder_ViewBinding(FavouriteGroupsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.grupoNameTextView = Utils.findRequiredViewAsType(source, R.id.grupoNameTextView, "field 'grupoNameTextView'", TextView.class);
    // deleteButton is read from the borrarButton id and swipeLayout from recyclerview_swipe, the
    // same ids the holder's @BindView annotations name.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.borrarButton, "field 'deleteButton'", IconTextView.class);
    target.contentFav = Utils.findRequiredViewAsType(source, R.id.contentFav, "field 'contentFav'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.recyclerview_swipe, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    FavouriteGroupsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grupoNameTextView = null;
    target.deleteButton = null;
    target.contentFav = null;
    target.swipeLayout = null;
  }
}
