/*
 * ButterKnife binding for the charts fragment. It assigns the two chart fields from the inflated
 * layout and writes the six colour fields once, at bind time. unbind() clears only the chart
 * references.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

import org.eazegraph.lib.charts.PieChart;

/**
 * Binds the two pie charts and resolves the six colour resources to ints using the layout's
 * context.
 */
public class GraficasFragment_ViewBinding implements Unbinder {
  private GraficasFragment target;

  public GraficasFragment_ViewBinding(GraficasFragment target, View source) {
    this.target = target;

    target.piePartidos = Utils.findRequiredViewAsType(source, R.id.piechartPartidos, "field 'piePartidos'", PieChart.class);
    target.pieGoles = Utils.findRequiredViewAsType(source, R.id.piechartGoles, "field 'pieGoles'", PieChart.class);
    // Colours are resolved through the root view's context, so they follow that context's
    // configuration. ContextCompat.getColor throws if a resource is missing.
    Context context = source.getContext();
    target.verde = ContextCompat.getColor(context, R.color.green_500);
    target.rojo = ContextCompat.getColor(context, R.color.red_500);
    target.naranja = ContextCompat.getColor(context, R.color.orange_500);
    target.azul = ContextCompat.getColor(context, R.color.blue_500);
    target.gris = ContextCompat.getColor(context, R.color.grey_500);
    target.grisOscuro = ContextCompat.getColor(context, R.color.grey_black_1000);
  }

  @Override
  public void unbind() {
    GraficasFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour ints are primitives and are left in place; only the view references are dropped.
    target.piePartidos = null;
    target.pieGoles = null;
  }
}
