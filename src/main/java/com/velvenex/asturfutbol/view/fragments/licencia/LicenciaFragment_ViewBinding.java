/*
 * Binds the fragment's view fields to views from the inflated layout. The constructor looks up
 * each id in source and assigns it to the matching field; Utils.findRequiredViewAsType fails if a
 * view is missing or has another type, naming the field in the message. unbind nulls every field
 * and can run only once.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.velvenex.asturfutbol.R;

public class LicenciaFragment_ViewBinding implements Unbinder {
  private LicenciaFragment target;

  public LicenciaFragment_ViewBinding(LicenciaFragment target, View source) {
    this.target = target;

    // The string argument is used only to name the field in the error message.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.listadoConstraintLayout = Utils.findRequiredViewAsType(source, R.id.listadoConstraintLayout, "field 'listadoConstraintLayout'", ConstraintLayout.class);
    target.pdfConstraintLayout = Utils.findRequiredViewAsType(source, R.id.pdfConstraintLayout, "field 'pdfConstraintLayout'", ConstraintLayout.class);
    target.licenciasRecyclerViewpdfView = Utils.findRequiredViewAsType(source, R.id.licenciasRecyclerView, "field 'licenciasRecyclerViewpdfView'", RecyclerView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    target.contentLoading = Utils.findRequiredViewAsType(source, R.id.contentLoading, "field 'contentLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LicenciaFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the fragment.
    this.target = null;

    target.pdfView = null;
    target.listadoConstraintLayout = null;
    target.pdfConstraintLayout = null;
    target.licenciasRecyclerViewpdfView = null;
    target.closeImageView = null;
    target.contentLoading = null;
  }
}
