/*
 * ButterKnife binding for the login fragment. The constructor looks up each bound view by id in
 * the inflated layout and assigns it to the fragment's field, failing if a view is missing or has
 * the wrong type. unbind() clears those fields again.
 */
package com.velvenex.asturfutbol.view.fragments.login_isquad;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class LoginIsquadFragment_ViewBinding implements Unbinder {
  private LoginIsquadFragment target;

  public LoginIsquadFragment_ViewBinding(LoginIsquadFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view type differs.
    target.btnValidar = Utils.findRequiredViewAsType(source, R.id.btnValidar, "field 'btnValidar'", RelativeLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'password'", ExtendedEditText.class);
    target.usuario = Utils.findRequiredViewAsType(source, R.id.editUsuario, "field 'usuario'", ExtendedEditText.class);
    target.contentLoading = Utils.findRequiredViewAsType(source, R.id.contentLoading, "field 'contentLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginIsquadFragment target = this.target;
    // Unbinding works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnValidar = null;
    target.password = null;
    target.usuario = null;
    target.contentLoading = null;
  }
}
