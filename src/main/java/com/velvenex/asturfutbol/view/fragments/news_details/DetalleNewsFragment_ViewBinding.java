/*
 * Connects a DetalleNewsFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it in the fragment's fields. It also attaches
 * debounced click listeners that forward to the fragment's click methods, and reads the play and
 * pause strings from resources. unbind reverses this once: it clears the fields and removes the
 * listeners, and a second call throws. It must be built with a view whose layout contains every
 * id, since a missing one makes the lookup fail.
 */
package com.velvenex.asturfutbol.view.fragments.news_details;

import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class DetalleNewsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private DetalleNewsFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View iconPlayClickView;
  private View facebookView;
  private View twitterView;
  private View whatsappView;
  private View moreView;
  private View shareIconView;

  public DetalleNewsFragment_ViewBinding(final DetalleNewsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or of another type, and the quoted field name goes into
    // the error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.newsDetalleImage, "field 'imageView'", ImageView.class);
    target.fechaNews = Utils.findRequiredViewAsType(source, R.id.textFechaDetaNews, "field 'fechaNews'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.newsDetaContent, "field 'contentView'", WebView.class);
    target.tituloView = Utils.findRequiredViewAsType(source, R.id.newsDetaTitulo, "field 'tituloView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ObservableScrollView.class);
    target.contentShare = Utils.findRequiredView(source, R.id.contentShare, "field 'contentShare'");
    target.contentScroll = Utils.findRequiredViewAsType(source, R.id.contentScrollNews, "field 'contentScroll'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.iconPlayDetaNews, "field 'iconPlay' and method 'onClickIconPlay'");
    target.iconPlay = Utils.castView(view, R.id.iconPlayDetaNews, "field 'iconPlay'", IconTextView.class);
    iconPlayClickView = view;
    // ButterKnife's debouncing listener ignores further clicks, on any such listener, until the
    // main thread's next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIconPlay();
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.fragment_root, "field 'contentAll'", FrameLayout.class);
    target.contentAdDetalle = Utils.findRequiredViewAsType(source, R.id.contentAdDetalle, "field 'contentAdDetalle'", LinearLayout.class);
    // The share targets are bound only for clicks; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.contentFacebook, "method 'onClickFacebook'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentTwitter, "method 'onClickTwitter'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentWhatsapp, "method 'onClickWhatsapp'");
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentMore, "method 'onClickMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconCompartirDetaNews, "method 'onClickIconCompartir'");
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIconCompartir();
      }
    });

    // The strings come from the resources of the source view's context.
    Resources res = source.getContext().getResources();
    target.play = res.getString(R.string.play);
    target.pause = res.getString(R.string.pause);
  }

  @Override
  public void unbind() {
    DetalleNewsFragment target = this.target;
    // Guards against a second unbind, since the fields and listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.fechaNews = null;
    target.contentView = null;
    target.tituloView = null;
    target.scrollView = null;
    target.contentShare = null;
    target.contentScroll = null;
    target.iconPlay = null;
    target.loadingView = null;
    target.contentAll = null;
    target.contentAdDetalle = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    iconPlayClickView.setOnClickListener(null);
    iconPlayClickView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
  }
}
