/*
 * Binds the preview fragment's views. The constructor looks up each required view by id in the
 * inflated layout, stores it in the fragment's fields, and attaches debounced click listeners to
 * four views: they call closeHelpPressed, locationIconPressed, calendarIconPressed and
 * onClickIconCloseEstadio. unbind reverses this once, clearing the fields and detaching the
 * listeners; a second call throws.
 */
package com.velvenex.asturfutbol.view.fragments.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class PreviewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PreviewFragment target;

  /**
   * Each view field keeps a view that received a click listener so that unbind can remove it. They
   * hold, in order, the help container, the location icon, the calendar icon and the stadium
   * modal's close icon.
   */
  private View view7f080235;

  private View view7f0802e7;

  private View view7f0800c6;

  private View view7f080262;

  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so every listed view must exist in the layout.
    target.equipoLocalImageView = Utils.findRequiredViewAsType(source, R.id.equipoLocalImageView, "field 'equipoLocalImageView'", ImageView.class);
    target.equipoVisImageView = Utils.findRequiredViewAsType(source, R.id.equipoVisImageView, "field 'equipoVisImageView'", ImageView.class);
    target.equipoLocalNameTextView = Utils.findRequiredViewAsType(source, R.id.equipoLocalTextView, "field 'equipoLocalNameTextView'", TextView.class);
    target.equipoLocalVisTextView = Utils.findRequiredViewAsType(source, R.id.equipoVisTextView, "field 'equipoLocalVisTextView'", TextView.class);
    target.arbitroPrincipalTextView = Utils.findRequiredViewAsType(source, R.id.arbitroPrincipalTextView, "field 'arbitroPrincipalTextView'", TextView.class);
    target.asistenteUnoTextView = Utils.findRequiredViewAsType(source, R.id.asistenteUnoTextView, "field 'asistenteUnoTextView'", TextView.class);
    target.asistenteDosTextView = Utils.findRequiredViewAsType(source, R.id.asistenteDosTextView, "field 'asistenteDosTextView'", TextView.class);
    target.fechaTextView = Utils.findRequiredViewAsType(source, R.id.day_of_the_week, "field 'fechaTextView'", TextView.class);
    target.locationTextview = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextview'", TextView.class);
    target.weatherTextView = Utils.findRequiredViewAsType(source, R.id.weatherTextView, "field 'weatherTextView'", TextView.class);
    target.weatherIconView = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weatherIconView'", IconTextView.class);
    target.noStreetViewImageView = Utils.findRequiredViewAsType(source, R.id.no_streetview_image, "field 'noStreetViewImageView'", ImageView.class);
    // helpContainer is both a field and a click target; a tap on it closes the help overlay
    // through the fragment.
    view = Utils.findRequiredView(source, R.id.helpContainer, "field 'helpContainer' and method 'closeHelpPressed'");
    target.helpContainer = view;
    view7f080235 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeHelpPressed();
      }
    });
    // The location_icon view is stored in the imgEstadio field, and castView checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.location_icon, "field 'imgEstadio' and method 'locationIconPressed'");
    target.imgEstadio = Utils.castView(view, R.id.location_icon, "field 'imgEstadio'", ImageView.class);
    view7f0802e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationIconPressed();
      }
    });
    // The remaining lookups only fill fields and attach no listener.
    target.pulsatorLayoutStadium = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsatorLayoutStadium'", PulsatorLayout.class);
    target.pulsatorLayoutCalendar = Utils.findRequiredViewAsType(source, R.id.pulsatorCalendar, "field 'pulsatorLayoutCalendar'", PulsatorLayout.class);
    target.contentEstadio = Utils.findRequiredViewAsType(source, R.id.contentDetallEstadio, "field 'contentEstadio'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLoadingLogo, "field 'imgLogo'", ImageView.class);
    target.imgDetEstadio = Utils.findRequiredViewAsType(source, R.id.imgDetEstadio, "field 'imgDetEstadio'", ImageView.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'observableScrollView'", ObservableScrollView.class);
    target.btnVerMapa = Utils.findRequiredViewAsType(source, R.id.btnVerMapa, "field 'btnVerMapa'", TextView.class);
    target.textNombreEstadio = Utils.findRequiredViewAsType(source, R.id.textNombreEstadio, "field 'textNombreEstadio'", TextView.class);
    target.textDetDireccion = Utils.findRequiredViewAsType(source, R.id.textDetDireccion, "field 'textDetDireccion'", TextView.class);
    target.textDetLocalidad = Utils.findRequiredViewAsType(source, R.id.textDetLocalidad, "field 'textDetLocalidad'", TextView.class);
    target.textDetPostal = Utils.findRequiredViewAsType(source, R.id.textDetPostal, "field 'textDetPostal'", TextView.class);
    target.textDetProvincia = Utils.findRequiredViewAsType(source, R.id.textDetProvincia, "field 'textDetProvincia'", TextView.class);
    target.textDetSuperficie = Utils.findRequiredViewAsType(source, R.id.textDetSuperficie, "field 'textDetSuperficie'", TextView.class);
    target.textDetModalidad = Utils.findRequiredViewAsType(source, R.id.textDetModalidad, "field 'textDetModalidad'", TextView.class);
    target.textDetAforo = Utils.findRequiredViewAsType(source, R.id.textDetAforo, "field 'textDetAforo'", TextView.class);
    target.textDetLuz = Utils.findRequiredViewAsType(source, R.id.textDetLuz, "field 'textDetLuz'", TextView.class);
    // Bound only for its click; the fragment keeps no field for the calendar icon.
    view = Utils.findRequiredView(source, R.id.calendar_icon, "method 'calendarIconPressed'");
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calendarIconPressed();
      }
    });
    // The stadium modal's close icon, also bound for its click only.
    view = Utils.findRequiredView(source, R.id.iconCloseEstadio, "method 'onClickIconCloseEstadio'");
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIconCloseEstadio();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the field resets below still
    // reach the fragment.
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the fragment holds no views after unbinding; they are cleared
    // in the same order they were bound.
    target.equipoLocalImageView = null;
    target.equipoVisImageView = null;
    target.equipoLocalNameTextView = null;
    target.equipoLocalVisTextView = null;
    target.arbitroPrincipalTextView = null;
    target.asistenteUnoTextView = null;
    target.asistenteDosTextView = null;
    target.fechaTextView = null;
    target.locationTextview = null;
    target.weatherTextView = null;
    target.weatherIconView = null;
    target.noStreetViewImageView = null;
    target.helpContainer = null;
    target.imgEstadio = null;
    target.pulsatorLayoutStadium = null;
    target.pulsatorLayoutCalendar = null;
    target.contentEstadio = null;
    target.imgLogo = null;
    target.imgDetEstadio = null;
    target.observableScrollView = null;
    target.btnVerMapa = null;
    target.textNombreEstadio = null;
    target.textDetDireccion = null;
    target.textDetLocalidad = null;
    target.textDetPostal = null;
    target.textDetProvincia = null;
    target.textDetSuperficie = null;
    target.textDetModalidad = null;
    target.textDetAforo = null;
    target.textDetLuz = null;

    // Each listener captures target, so it is detached before the view reference is dropped;
    // otherwise the views would keep the fragment reachable.
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f0802e7.setOnClickListener(null);
    view7f0802e7 = null;
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
  }
}
