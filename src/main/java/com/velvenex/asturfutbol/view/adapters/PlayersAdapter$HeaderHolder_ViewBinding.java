/*
 * Fills and clears the header holder's txtHeader field for ButterKnife: the constructor looks the
 * TextView up in the inflated header view, and unbind releases it once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class PlayersAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private PlayersAdapter.HeaderHolder target;

  public PlayersAdapter$HeaderHolder_ViewBinding(PlayersAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Throws if txtHeader is absent from the layout; the quoted text names the field in that
    // error.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayersAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
  }
}
