/*
 * Binds the classification fragment's widgets. The constructor looks up each required view by id
 * in the inflated layout and stores it in the fragment's field, and unbind() clears those fields
 * so the fragment no longer holds the views. findRequiredViewAsType throws if an id is missing or
 * the view has another type, so layout ids and field types must stay in step.
 */
package com.velvenex.asturfutbol.view.fragments.classification;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  @UiThread
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
    target.clasificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.clasificationRecyclerView, "field 'clasificationRecyclerView'", RecyclerView.class);
    // From here on, field and id names differ: the scroll view comes from
    // horizontalListScrollView, and sinResultadosTextView is a RelativeLayout bound from
    // contentNotData.
    target.clasificacionHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalListScrollView, "field 'clasificacionHorizontalScrollView'", HorizontalScrollView.class);
    target.sinResultadosTextView = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'sinResultadosTextView'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competicionTitleTextView = null;
    target.clasificationRecyclerView = null;
    target.clasificacionHorizontalScrollView = null;
    target.sinResultadosTextView = null;
    target.mSwipeRefreshLayout = null;
  }
}
