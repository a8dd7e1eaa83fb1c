/*
 * Wires the four views of a player row into PlayersViewHolder on construction and drops them again
 * in unbind; PlayersAdapter reads these fields each time it binds a row.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class PlayersAdapter$PlayersViewHolder_ViewBinding implements Unbinder {
  private PlayersAdapter.PlayersViewHolder target;

  public PlayersAdapter$PlayersViewHolder_ViewBinding(PlayersAdapter.PlayersViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the inflated row,
    // so all four fields are non-null once construction completes.
    target.filaPlayer = Utils.findRequiredViewAsType(source, R.id.filaPlayer, "field 'filaPlayer'", RelativeLayout.class);
    target.jugadorImageView = Utils.findRequiredViewAsType(source, R.id.jugadorImageView, "field 'jugadorImageView'", ImageView.class);
    target.jugadorNameTextView = Utils.findRequiredViewAsType(source, R.id.jugadorNameTextView, "field 'jugadorNameTextView'", TextView.class);
    target.jugadorPuestoTextView = Utils.findRequiredViewAsType(source, R.id.jugadorPuestoTextView, "field 'jugadorPuestoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayersAdapter.PlayersViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filaPlayer = null;
    target.jugadorImageView = null;
    target.jugadorNameTextView = null;
    target.jugadorPuestoTextView = null;
  }
}
