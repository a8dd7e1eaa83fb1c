/*
 * Connects SettingsFragment to its layout. The constructor finds each required view by id, checks
 * its type, stores it in the fragment's field, and routes clicks on the add view to
 * addToFavourites. unbind reverses this by clearing every field and the click listener.
 */
package com.velvenex.asturfutbol.view.fragments.settings;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.utils.ProgressWheel;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view7f080062;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.competicionSpinner = Utils.findRequiredViewAsType(source, R.id.spinerComp, "field 'competicionSpinner'", Spinner.class);
    target.faseSpinner = Utils.findRequiredViewAsType(source, R.id.spinerFase, "field 'faseSpinner'", Spinner.class);
    target.grupoSpinner = Utils.findRequiredViewAsType(source, R.id.spinerGru, "field 'grupoSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.addTextView, "field 'addToFavoritesButton' and method 'addToFavourites'");
    target.addToFavoritesButton = Utils.castView(view, R.id.addTextView, "field 'addToFavoritesButton'", TextView.class);
    view7f080062 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so addToFavourites is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToFavourites();
      }
    });
    target.competicionesFavoritasListView = Utils.findRequiredViewAsType(source, R.id.competicionesFavoritasListView, "field 'competicionesFavoritasListView'", RecyclerView.class);
    target.wheel = Utils.findRequiredViewAsType(source, R.id.settings_progress_wheel, "field 'wheel'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // unbind may run once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competicionSpinner = null;
    target.faseSpinner = null;
    target.grupoSpinner = null;
    target.addToFavoritesButton = null;
    target.competicionesFavoritasListView = null;
    target.wheel = null;

    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
