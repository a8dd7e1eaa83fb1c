/*
 * Binds NewsFragment's four view fields. The constructor looks each one up by id in the inflated
 * view and fails if one is missing or of the wrong type. unbind sets them all back to null. A
 * second unbind throws, because the first one clears the target reference.
 */
package com.velvenex.asturfutbol.view.fragments.news;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velvenex.asturfutbol.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // The field name strings only label the error raised for a missing view.
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'newsRecycler'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.contentPrincipal = Utils.findRequiredViewAsType(source, R.id.contentNewsList, "field 'contentPrincipal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRecycler = null;
    target.swipeToLoadLayout = null;
    target.loadingView = null;
    target.contentPrincipal = null;
  }
}
