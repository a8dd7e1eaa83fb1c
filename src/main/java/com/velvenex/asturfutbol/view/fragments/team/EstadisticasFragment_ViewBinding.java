/*
 * ButterKnife binding for the statistics fragment. It looks up fifteen views in the layout and
 * assigns them to the fragment's fields. Four of them are text views that also get click
 * listeners, each calling its own press method on the fragment. Those four views are also kept in
 * this object's fields, because unbind() clears the fragment's fields before it detaches the
 * listeners. The constructor must run before the fragment uses any field, and unbind() may run
 * only once.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

import org.eazegraph.lib.charts.ValueLineChart;

public class EstadisticasFragment_ViewBinding implements Unbinder {
  private EstadisticasFragment target;

  /**
   * Views that received click listeners. They are held here so unbind() can still reach them after
   * the fragment's fields are nulled.
   */
  private View posicionViewRef;
  private View puntosViewRef;
  private View aFavorViewRef;
  private View enContraViewRef;

  public EstadisticasFragment_ViewBinding(final EstadisticasFragment target, View source) {
    this.target = target;

    View view;
    // The untyped View is fetched first because it serves both the typed cast and the listener.
    // The description string names the field and the method for the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.posicionTextView, "field 'posicionTextView' and method 'posicionPressed'");
    target.posicionTextView = Utils.castView(view, R.id.posicionTextView, "field 'posicionTextView'", TextView.class);
    posicionViewRef = view;
    // The anonymous listener captures target through the final parameter, so it would still reach
    // the fragment after this.target is nulled. That is why unbind() removes it. Clicks arriving
    // in quick succession are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.posicionPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.puntosTextView, "field 'puntosTextView' and method 'puntosPressed'");
    target.puntosTextView = Utils.castView(view, R.id.puntosTextView, "field 'puntosTextView'", TextView.class);
    puntosViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.puntosPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.aFavorTextView, "field 'aFavorTextView' and method 'aFavorPressed'");
    target.aFavorTextView = Utils.castView(view, R.id.aFavorTextView, "field 'aFavorTextView'", TextView.class);
    aFavorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aFavorPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.enContraTextView, "field 'enContraTextView' and method 'enContraPressed'");
    target.enContraTextView = Utils.castView(view, R.id.enContraTextView, "field 'enContraTextView'", TextView.class);
    enContraViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enContraPressed();
      }
    });
    // The remaining views get no listeners. Some ids differ from their field names, such as
    // R.id.linechart and R.id.spinerSelect, so a renamed id has to be updated in both places.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", ValueLineChart.class);
    target.footerContainer = Utils.findRequiredViewAsType(source, R.id.footerContainer, "field 'footerContainer'", RelativeLayout.class);
    target.clasifTipoTextView = Utils.findRequiredViewAsType(source, R.id.clasifTipoTextView, "field 'clasifTipoTextView'", TextView.class);
    target.jornadaTextView = Utils.findRequiredViewAsType(source, R.id.jornadaTextView, "field 'jornadaTextView'", TextView.class);
    // separator is bound as a plain View, so no type check is made for it.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", TextView.class);
    target.valueDescrTextView = Utils.findRequiredViewAsType(source, R.id.valueDescrTextView, "field 'valueDescrTextView'", TextView.class);
    target.legendContainer = Utils.findRequiredViewAsType(source, R.id.legendContainer, "field 'legendContainer'", RelativeLayout.class);
    target.leftLegendTextView = Utils.findRequiredViewAsType(source, R.id.leftLegendText, "field 'leftLegendTextView'", TextView.class);
    target.rightLegendTextView = Utils.findRequiredViewAsType(source, R.id.rightLegendText, "field 'rightLegendTextView'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinerSelect, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    EstadisticasFragment target = this.target;
    // Guards against a second unbind; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posicionTextView = null;
    target.puntosTextView = null;
    target.aFavorTextView = null;
    target.enContraTextView = null;
    target.lineChart = null;
    target.footerContainer = null;
    target.clasifTipoTextView = null;
    target.jornadaTextView = null;
    target.separator = null;
    target.valueTextView = null;
    target.valueDescrTextView = null;
    target.legendContainer = null;
    target.leftLegendTextView = null;
    target.rightLegendTextView = null;
    target.spinner = null;

    // Detaching the listeners stops these views from holding the anonymous classes that reference
    // the fragment.
    posicionViewRef.setOnClickListener(null);
    posicionViewRef = null;
    puntosViewRef.setOnClickListener(null);
    puntosViewRef = null;
    aFavorViewRef.setOnClickListener(null);
    aFavorViewRef = null;
    enContraViewRef.setOnClickListener(null);
    enContraViewRef = null;
  }
}
