/*
 * Binds the clinics fragment. The constructor looks up the recycler and loading views by id and
 * reads the banner_noticias string into idAdMod. unbind() refuses a second call and clears the two
 * view fields so the fragment no longer holds them.
 */
package com.velvenex.asturfutbol.view.fragments.clinics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class ClinicsFragment_ViewBinding implements Unbinder {
  private ClinicsFragment target;

  @UiThread
  public ClinicsFragment_ViewBinding(ClinicsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerviewClinic, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    // Resolved from the source view's context resources rather than looked up as a view.
    target.idAdMod = source.getContext().getResources().getString(R.string.banner_noticias);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
  }
}
