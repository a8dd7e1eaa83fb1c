/*
 * Connects the fields of a MatchRecordFragment to the views in a given root view with ButterKnife,
 * looking each one up by resource ID, and clears them again in unbind(). The constructor does all
 * the binding at once, covering the header images and texts, the two lists and their swipe-refresh
 * layouts, the segmented tab control and the report views. unbind() can run only once, because it
 * clears its own target reference before nulling the fields.
 */
package com.velvenex.asturfutbol.view.fragments.matchrecord;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.velvenex.asturfutbol.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MatchRecordFragment_ViewBinding implements Unbinder {
  private MatchRecordFragment target;

  /**
   * Each lookup uses ButterKnife's required variant, so a missing view or a view of the wrong type
   * throws, and the error message carries the given field description.
   */
  public MatchRecordFragment_ViewBinding(MatchRecordFragment target, View source) {
    this.target = target;

    // Team images, names, result and date make up the match header that
    // setInitialInfoFromMatchResult fills.
    target.localImageView = Utils.findRequiredViewAsType(source, R.id.eqLocalImageView, "field 'localImageView'", ImageView.class);
    target.visImageView = Utils.findRequiredViewAsType(source, R.id.eqVisImageView, "field 'visImageView'", ImageView.class);
    target.localTextView = Utils.findRequiredViewAsType(source, R.id.equipoLocalTextView, "field 'localTextView'", TextView.class);
    target.visTextView = Utils.findRequiredViewAsType(source, R.id.equipoVisTextView, "field 'visTextView'", TextView.class);
    target.resultadosTextView = Utils.findRequiredViewAsType(source, R.id.resultado, "field 'resultadosTextView'", TextView.class);
    target.fechaTextView = Utils.findRequiredViewAsType(source, R.id.fecha, "field 'fechaTextView'", TextView.class);
    // The two RecyclerViews hold the line-up rows and the incident rows, and each list has its own
    // swipe-refresh layout bound below.
    target.lineUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.lineUpRecyclerView, "field 'lineUpRecyclerView'", RecyclerView.class);
    target.partidoRecyclerView = Utils.findRequiredViewAsType(source, R.id.partidoRecyclerView, "field 'partidoRecyclerView'", RecyclerView.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.dualContainer, "field 'segmentedGroup'", SegmentedGroup.class);
    // The shadows are bound as plain View without a type cast.
    target.shadow1 = Utils.findRequiredView(source, R.id.shadow1, "field 'shadow1'");
    target.shadow2 = Utils.findRequiredView(source, R.id.shadow2, "field 'shadow2'");
    target.alineacionButton = Utils.findRequiredViewAsType(source, R.id.alineacionOption, "field 'alineacionButton'", RadioButton.class);
    target.lineupSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lineUpSwipeRefreshLayout, "field 'lineupSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.incidentsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.incidentsSwipeRefreshLayout, "field 'incidentsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The remaining fields are the report widgets: icons, the WebView for the HTML, the content,
    // loading and alert containers, and the view button.
    target.iconActa = Utils.findRequiredViewAsType(source, R.id.iconActa, "field 'iconActa'", IconicsImageView.class);
    target.webViewActa = Utils.findRequiredViewAsType(source, R.id.webViewActa, "field 'webViewActa'", WebView.class);
    target.contentActa = Utils.findRequiredViewAsType(source, R.id.contentActa, "field 'contentActa'", RelativeLayout.class);
    target.iconCloseActa = Utils.findRequiredViewAsType(source, R.id.iconCloseActa, "field 'iconCloseActa'", IconicsImageView.class);
    target.contentLoadingActa = Utils.findRequiredViewAsType(source, R.id.contentLoadingActa, "field 'contentLoadingActa'", RelativeLayout.class);
    target.contentAlertActa = Utils.findRequiredViewAsType(source, R.id.contentAlertActa, "field 'contentAlertActa'", RelativeLayout.class);
    target.imgLoadingActa = Utils.findRequiredViewAsType(source, R.id.imgLoadingActa, "field 'imgLoadingActa'", ImageView.class);
    target.btnVerActa = Utils.findRequiredViewAsType(source, R.id.btnVerActa, "field 'btnVerActa'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchRecordFragment target = this.target;
    // A second call finds target already null and throws, so a binding can only be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which marks this binding as used up.
    this.target = null;

    // Every field bound in the constructor is set back to null, so the fragment no longer holds
    // any of these views once unbind returns.
    target.localImageView = null;
    target.visImageView = null;
    target.localTextView = null;
    target.visTextView = null;
    target.resultadosTextView = null;
    target.fechaTextView = null;
    target.lineUpRecyclerView = null;
    target.partidoRecyclerView = null;
    target.segmentedGroup = null;
    target.shadow1 = null;
    target.shadow2 = null;
    target.alineacionButton = null;
    target.lineupSwipeRefreshLayout = null;
    target.incidentsSwipeRefreshLayout = null;
    target.iconActa = null;
    target.webViewActa = null;
    target.contentActa = null;
    target.iconCloseActa = null;
    target.contentLoadingActa = null;
    target.contentAlertActa = null;
    target.imgLoadingActa = null;
    target.btnVerActa = null;
  }
}
