/*
 * Connects an AddNotificacionFragment to its inflated layout. The constructor looks up seventeen
 * views by id, stores them in the fragment's fields, and attaches three click handlers that call
 * back into fragment methods. unbind reverses this: it nulls the same fields, detaches each
 * listener, and works only once per binding. Every lookup is required, so a missing id or a view
 * of another type throws during construction rather than later.
 */
package com.velvenex.asturfutbol.view.fragments.add_notificacion;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.utils.ProgressWheel;

import info.hoang8f.android.segmented.SegmentedGroup;

public class AddNotificacionFragment_ViewBinding implements Unbinder {
  private AddNotificacionFragment target;

  /**
   * view7f080062, view7f0803d6 and view7f0800ad keep the clickable views so unbind can still
   * remove their listeners after the fragment's fields are nulled. view7f0800ad is the only handle
   * to btnMisFavoritos, which has no field.
   */
  private View view7f080062;

  private View view7f0803d6;

  private View view7f0800ad;

  @UiThread
  public AddNotificacionFragment_ViewBinding(final AddNotificacionFragment target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the exception text, thrown when the id is absent
    // or the view is not a RelativeLayout.
    target.contentCompeticion = Utils.findRequiredViewAsType(source, R.id.contentCompeticion, "field 'contentCompeticion'", RelativeLayout.class);
    target.competicionSpinner = Utils.findRequiredViewAsType(source, R.id.spinerComp, "field 'competicionSpinner'", Spinner.class);
    target.faseSpinner = Utils.findRequiredViewAsType(source, R.id.spinerFase, "field 'faseSpinner'", Spinner.class);
    target.grupoSpinner = Utils.findRequiredViewAsType(source, R.id.spinerGru, "field 'grupoSpinner'", Spinner.class);
    // For views that are both a field and a click target, the lookup and the cast are split. This
    // keeps the untyped View in view7f080062 so it can be given the listener.
    view = Utils.findRequiredView(source, R.id.addTextView, "field 'addToFavoritesButton' and method 'addToFavourites'");
    target.addToFavoritesButton = Utils.castView(view, R.id.addTextView, "field 'addToFavoritesButton'", TextView.class);
    view7f080062 = view;
    // DebouncingOnClickListener drops taps that arrive before the first one has been handled, so a
    // quick double tap calls addToFavourites once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToFavourites();
      }
    });
    target.wheel = Utils.findRequiredViewAsType(source, R.id.settings_progress_wheel, "field 'wheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'searchViewClicked'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", SearchView.class);
    view7f0803d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerView'", RecyclerView.class);
    target.contentBuscar = Utils.findRequiredViewAsType(source, R.id.contentBuscar, "field 'contentBuscar'", RelativeLayout.class);
    target.contentPaso2 = Utils.findRequiredViewAsType(source, R.id.contentPaso2, "field 'contentPaso2'", RelativeLayout.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmentedGroup'", SegmentedGroup.class);
    target.opClub = Utils.findRequiredViewAsType(source, R.id.opClub, "field 'opClub'", RadioButton.class);
    target.opEquipo = Utils.findRequiredViewAsType(source, R.id.opEquipo, "field 'opEquipo'", RadioButton.class);
    target.opJugador = Utils.findRequiredViewAsType(source, R.id.opJugador, "field 'opJugador'", RadioButton.class);
    target.opCompeticion = Utils.findRequiredViewAsType(source, R.id.opCompeticion, "field 'opCompeticion'", RadioButton.class);
    target.txtPaso2 = Utils.findRequiredViewAsType(source, R.id.txtPaso2, "field 'txtPaso2'", TextView.class);
    target.contentLoading = Utils.findRequiredViewAsType(source, R.id.contentLoading, "field 'contentLoading'", RelativeLayout.class);
    // btnMisFavoritos is only a click target: no fragment field receives it and nothing is cast,
    // so any View type is accepted.
    view = Utils.findRequiredView(source, R.id.btnMisFavoritos, "method 'onClickMisFavoritos'");
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMisFavoritos();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNotificacionFragment target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentCompeticion = null;
    target.competicionSpinner = null;
    target.faseSpinner = null;
    target.grupoSpinner = null;
    target.addToFavoritesButton = null;
    target.wheel = null;
    target.searchView = null;
    target.recyclerView = null;
    target.contentBuscar = null;
    target.contentPaso2 = null;
    target.segmentedGroup = null;
    target.opClub = null;
    target.opEquipo = null;
    target.opJugador = null;
    target.opCompeticion = null;
    target.txtPaso2 = null;
    target.contentLoading = null;

    // The listeners hold the fragment inside their anonymous classes, so detaching them releases
    // that reference from the views.
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f0803d6.setOnClickListener(null);
    view7f0803d6 = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
  }
}
