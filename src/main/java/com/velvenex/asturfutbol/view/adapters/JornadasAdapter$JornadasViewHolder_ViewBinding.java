/*
 * Assigns and clears the two view fields of a matchday row holder. The constructor looks up the
 * container by contentJornada and the label by txtNumJornada, failing if either is missing or has
 * another type. unbind nulls both fields and throws if the binding was already cleared.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class JornadasAdapter$JornadasViewHolder_ViewBinding implements Unbinder {
  private JornadasAdapter.JornadasViewHolder target;

  public JornadasAdapter$JornadasViewHolder_ViewBinding(JornadasAdapter.JornadasViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.contentJornada, "field 'content'", LinearLayout.class);
    target.numJornada = Utils.findRequiredViewAsType(source, R.id.txtNumJornada, "field 'numJornada'", TextView.class);
  }

  @Override
  public void unbind() {
    JornadasAdapter.JornadasViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.numJornada = null;
  }
}
