/*
 * Fills a NewsViewHolder from its item view: six views are looked up by id, and numContent is read
 * from an integer resource through the view's context. unbind() nulls the view fields and target,
 * so a second call throws IllegalStateException.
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

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsViewHolder target;

  public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    target.newsTitulo = Utils.findRequiredViewAsType(source, R.id.newsTitulo, "field 'newsTitulo'", TextView.class);
    target.newsDescripcion = Utils.findRequiredViewAsType(source, R.id.newsDescripcion, "field 'newsDescripcion'", TextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    // newsConten is the RelativeLayout that NewsAdapter turns into the click area of the row.
    target.newsConten = Utils.findRequiredViewAsType(source, R.id.newsRelative, "field 'newsConten'", RelativeLayout.class);
    target.newsFecha = Utils.findRequiredViewAsType(source, R.id.textFechaNews, "field 'newsFecha'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.textTimeNews, "field 'newsTime'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getResources().getInteger returns the integer resource as it is, with no unit conversion,
    // unlike the dimension lookups in the first-style binding.
    target.numContent = res.getInteger(R.integer.num_new_content);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // numContent is a primitive and is left as it was; only the view references are dropped.
    target.newsTitulo = null;
    target.newsDescripcion = null;
    target.newsImage = null;
    target.newsConten = null;
    target.newsFecha = null;
    target.newsTime = null;
  }
}
