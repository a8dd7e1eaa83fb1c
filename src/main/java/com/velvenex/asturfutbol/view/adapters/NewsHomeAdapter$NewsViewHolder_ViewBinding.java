/*
 * Fills a NewsHomeAdapter.NewsViewHolder with its title, container and image views, found by their
 * newsFirst ids in the item view. unbind() nulls those three fields and target, so a second call
 * throws IllegalStateException.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class NewsHomeAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsHomeAdapter.NewsViewHolder target;

  public NewsHomeAdapter$NewsViewHolder_ViewBinding(NewsHomeAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // The ids are the same as in the first-style news layout, so listitem_news_home must contain
    // these three views with these types, or findRequiredViewAsType throws.
    target.newsTitulo = Utils.findRequiredViewAsType(source, R.id.newsFirstTitulo, "field 'newsTitulo'", TextView.class);
    target.newsConten = Utils.findRequiredViewAsType(source, R.id.newsFirstRelative, "field 'newsConten'", RelativeLayout.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsFirstImage, "field 'newsImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsHomeAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder no longer references its views.
    target.newsTitulo = null;
    target.newsConten = null;
    target.newsImage = null;
  }
}
