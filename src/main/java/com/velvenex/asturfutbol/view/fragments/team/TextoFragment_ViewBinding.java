/*
 * Binds the single text view of the TextoFragment layout on construction and clears it on unbind,
 * which may run only once.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class TextoFragment_ViewBinding implements Unbinder {
  private TextoFragment target;

  public TextoFragment_ViewBinding(TextoFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if textComent is missing or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textComent, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
