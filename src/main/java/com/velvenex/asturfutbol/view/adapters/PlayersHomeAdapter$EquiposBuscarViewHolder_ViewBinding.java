/*
 * Binds the home list row's image, name text and clickable container into PlayersHomeAdapter's
 * holder, and clears those references in unbind.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class PlayersHomeAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  private PlayersHomeAdapter.EquiposBuscarViewHolder target;

  public PlayersHomeAdapter$EquiposBuscarViewHolder_ViewBinding(
      PlayersHomeAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    // imgEquipo is read from imgEscudoEquipoSearch and content from contentEquipoFav; a missing id
    // throws with the quoted field name.
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentEquipoFav, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayersHomeAdapter.EquiposBuscarViewHolder target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquipo = null;
    target.textEquipo = null;
    target.content = null;
  }
}
