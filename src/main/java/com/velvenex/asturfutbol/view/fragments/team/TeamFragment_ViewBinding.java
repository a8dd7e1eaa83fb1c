/*
 * Binds the views of the TeamFragment layout into the fragment's fields, attaches the close
 * handler for the stadium detail panel and resolves two colours, all in the constructor from one
 * inflated root view. Each lookup fails at once if the id is absent or the view has a different
 * class, so the layout and these fields must stay in step. unbind reverses the work: it clears
 * every field it set and detaches the click listener. It may run only once, after which the
 * fragment holds no view references.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TeamFragment target;

  /**
   * Kept here because the fragment has no field for this view, yet unbind needs it to remove the
   * click listener.
   */
  private View iconCloseEstadioView;

  /**
   * source is the inflated root of the fragment's layout, and every id below is looked up beneath
   * it.
   */
  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the quoted field when the id is missing or the
    // view is not of the given class, so a broken layout shows up at bind time rather than as a
    // later NullPointerException.
    target.escudoImageView = Utils.findRequiredViewAsType(source, R.id.escudoImageView, "field 'escudoImageView'", ImageView.class);
    target.imgEstadio = Utils.findRequiredViewAsType(source, R.id.imgEstadio, "field 'imgEstadio'", ImageView.class);
    // Several fields do not share their layout id (iconAddFavorite for iconStar,
    // categoria1TextView for equipoNombreTextView, buttonsContainer for segmentedGroup), so a
    // rename on either side must update this pairing.
    target.iconStar = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'iconStar'", IconTextView.class);
    target.equipoNombreTextView = Utils.findRequiredViewAsType(source, R.id.categoria1TextView, "field 'equipoNombreTextView'", TextView.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.buttonsContainer, "field 'segmentedGroup'", SegmentedGroup.class);
    target.clubOption = Utils.findRequiredViewAsType(source, R.id.clubOption, "field 'clubOption'", RadioButton.class);
    target.estadioTextView = Utils.findRequiredViewAsType(source, R.id.estadioNameTextView, "field 'estadioTextView'", TextView.class);
    target.contactoTextView = Utils.findRequiredViewAsType(source, R.id.contactoTextView, "field 'contactoTextView'", TextView.class);
    target.competicionTextView = Utils.findRequiredViewAsType(source, R.id.competicionTextView, "field 'competicionTextView'", TextView.class);
    target.diaTextView = Utils.findRequiredViewAsType(source, R.id.diaTextView, "field 'diaTextView'", TextView.class);
    // The kit colour swatches are bound as plain View with no type check, so any view class in the
    // layout is accepted here.
    target.camisetaBgUno = Utils.findRequiredView(source, R.id.camisetaBgUno, "field 'camisetaBgUno'");
    target.camisetaBgDos = Utils.findRequiredView(source, R.id.camisetaBgDos, "field 'camisetaBgDos'");
    target.pantalonBgUno = Utils.findRequiredView(source, R.id.pantalonBgUno, "field 'pantalonBgUno'");
    target.pantalonBgDos = Utils.findRequiredView(source, R.id.pantalonBgDos, "field 'pantalonBgDos'");
    target.mediasBG = Utils.findRequiredView(source, R.id.mediasBg, "field 'mediasBG'");
    target.lineUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.lineUpRecyclerView, "field 'lineUpRecyclerView'", RecyclerView.class);
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendarRecyclerView, "field 'calendarRecyclerView'", RecyclerView.class);
    target.pulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsatorStadium, "field 'pulsatorLayout'", PulsatorLayout.class);
    target.clubRefreshLayout = Utils.findRequiredViewAsType(source, R.id.clubRefreshLayout, "field 'clubRefreshLayout'", SwipeRefreshLayout.class);
    target.lineUpRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lineUpRefreshLayout, "field 'lineUpRefreshLayout'", SwipeRefreshLayout.class);
    target.calendarRefreshLayout = Utils.findRequiredViewAsType(source, R.id.calendarRefreshLayout, "field 'calendarRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as RelativeLayout despite the name, so the layout element with this id must be a
    // RelativeLayout or the type check throws.
    target.statsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.statsRefreshLayout, "field 'statsRefreshLayout'", RelativeLayout.class);
    target.contentEstadio = Utils.findRequiredViewAsType(source, R.id.contentDetallEstadio, "field 'contentEstadio'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLoadingLogo, "field 'imgLogo'", ImageView.class);
    target.imgDetEstadio = Utils.findRequiredViewAsType(source, R.id.imgDetEstadio, "field 'imgDetEstadio'", ImageView.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'observableScrollView'", ObservableScrollView.class);
    target.btnVerMapa = Utils.findRequiredViewAsType(source, R.id.btnVerMapa, "field 'btnVerMapa'", TextView.class);
    target.iconEstadio = Utils.findRequiredViewAsType(source, R.id.iconEstadio, "field 'iconEstadio'", ImageView.class);
    target.iconPhone = Utils.findRequiredViewAsType(source, R.id.iconphone, "field 'iconPhone'", IconTextView.class);
    target.textNombreEstadio = Utils.findRequiredViewAsType(source, R.id.textNombreEstadio, "field 'textNombreEstadio'", TextView.class);
    target.textDetDireccion = Utils.findRequiredViewAsType(source, R.id.textDetDireccion, "field 'textDetDireccion'", TextView.class);
    target.textDetLocalidad = Utils.findRequiredViewAsType(source, R.id.textDetLocalidad, "field 'textDetLocalidad'", TextView.class);
    target.textDetPostal = Utils.findRequiredViewAsType(source, R.id.textDetPostal, "field 'textDetPostal'", TextView.class);
    target.textDetProvincia = Utils.findRequiredViewAsType(source, R.id.textDetProvincia, "field 'textDetProvincia'", TextView.class);
    target.textDetSuperficie = Utils.findRequiredViewAsType(source, R.id.textDetSuperficie, "field 'textDetSuperficie'", TextView.class);
    target.textDetModalidad = Utils.findRequiredViewAsType(source, R.id.textDetModalidad, "field 'textDetModalidad'", TextView.class);
    target.textDetLuz = Utils.findRequiredViewAsType(source, R.id.textDetLuz, "field 'textDetLuz'", TextView.class);
    target.textDetAforo = Utils.findRequiredViewAsType(source, R.id.textDetAforo, "field 'textDetAforo'", TextView.class);
    target.contentLoading = Utils.findRequiredViewAsType(source, R.id.contentLoading, "field 'contentLoading'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", IconTextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", IconTextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", IconTextView.class);
    // The quoted text names the handler method, so a missing close icon reports which method could
    // not be wired.
    View view = Utils.findRequiredView(source, R.id.iconCloseEstadio, "method 'onClickIconCloseEstadio'");
    iconCloseEstadioView = view;
    // The debouncing listener collapses rapid repeated taps, so onClickIconCloseEstadio runs once
    // per burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickIconCloseEstadio();
      }
    });
    // Colours are read from the view's context at bind time, so they follow the theme and
    // configuration in effect when the layout was inflated.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind trips the guard above even if a later step
    // throws.
    this.target = null;

    // Nulling every bound field releases the fragment's hold on the view hierarchy, which can then
    // be collected while the fragment itself lives on.
    target.escudoImageView = null;
    target.imgEstadio = null;
    target.iconStar = null;
    target.equipoNombreTextView = null;
    target.segmentedGroup = null;
    target.clubOption = null;
    target.estadioTextView = null;
    target.contactoTextView = null;
    target.competicionTextView = null;
    target.diaTextView = null;
    target.camisetaBgUno = null;
    target.camisetaBgDos = null;
    target.pantalonBgUno = null;
    target.pantalonBgDos = null;
    target.mediasBG = null;
    target.lineUpRecyclerView = null;
    target.calendarRecyclerView = null;
    target.pulsatorLayout = null;
    target.clubRefreshLayout = null;
    target.lineUpRefreshLayout = null;
    target.calendarRefreshLayout = null;
    target.statsRefreshLayout = null;
    target.contentEstadio = null;
    target.imgLogo = null;
    target.imgDetEstadio = null;
    target.observableScrollView = null;
    target.btnVerMapa = null;
    target.iconEstadio = null;
    target.iconPhone = null;
    target.textNombreEstadio = null;
    target.textDetDireccion = null;
    target.textDetLocalidad = null;
    target.textDetPostal = null;
    target.textDetProvincia = null;
    target.textDetSuperficie = null;
    target.textDetModalidad = null;
    target.textDetLuz = null;
    target.textDetAforo = null;
    target.contentLoading = null;
    target.viewPager = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;

    // The anonymous listener captures the fragment, so detaching it also breaks the reference from
    // the view back to the fragment.
    iconCloseEstadioView.setOnClickListener(null);
    iconCloseEstadioView = null;
  }
}
