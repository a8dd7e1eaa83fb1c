/*
 * Fills a NewsFirstViewHolder from its item view: five views are looked up by their newsFirst ids,
 * and two heights are read from dimension resources through the view's context. unbind() clears
 * the view references and nulls target, so a second call throws IllegalStateException.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class NewsAdapter$NewsFirstViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsFirstViewHolder target;

  public NewsAdapter$NewsFirstViewHolder_ViewBinding(NewsAdapter.NewsFirstViewHolder target,
      View source) {
    this.target = target;

    target.newsFecha = Utils.findRequiredViewAsType(source, R.id.newsFirstFecha, "field 'newsFecha'", TextView.class);
    target.newsTitulo = Utils.findRequiredViewAsType(source, R.id.newsFirstTitulo, "field 'newsTitulo'", TextView.class);
    // The field newsConten takes the RelativeLayout that NewsAdapter sizes and makes clickable for
    // each first-style card.
    target.newsConten = Utils.findRequiredViewAsType(source, R.id.newsFirstRelative, "field 'newsConten'", RelativeLayout.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsFirstImage, "field 'newsImage'", ImageView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.newsFirstTime, "field 'newsTime'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dp resource to whole device pixels, so both heights are
    // pixel values and never fall below 1 for a positive dimension.
    target.heightFirst = res.getDimensionPixelSize(
        R.dimen.height_first_news);
    target.heightOthers = res.getDimensionPixelSize(
        R.dimen.height_others_news);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsFirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; heightFirst and heightOthers are plain ints and keep
    // their values.
    target.newsFecha = null;
    target.newsTitulo = null;
    target.newsConten = null;
    target.newsImage = null;
    target.newsTime = null;
  }
}
