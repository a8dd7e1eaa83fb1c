/*
 * Connects ResultsFragment's view fields to widgets in an inflated layout and later detaches them.
 * The constructor looks up each required id in the source view, checks its type, and assigns it
 * straight into the fragment's fields, so those fields must be reachable from this package. unbind
 * nulls the same fields and drops the target, so a second call throws IllegalStateException.
 */
package com.velvenex.asturfutbol.view.fragments.results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ResultsFragment_ViewBinding implements Unbinder {
    private ResultsFragment target;

    public ResultsFragment_ViewBinding(ResultsFragment target, View source) {
        this.target = target;

        target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
        target.resultadosRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultadosRecyclerView, "field 'resultadosRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // This widget is looked up without a type check and is assigned as a plain View.
        target.sinResultadosTextView = Utils.findRequiredView(source, R.id.sinResultadosTextView, "field 'sinResultadosTextView'");
    }

    @Override
    public void unbind() {
        ResultsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so any repeated unbind fails at the check
        // above.
        this.target = null;

        target.competicionTitleTextView = null;
        target.picker = null;
        target.resultadosRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.sinResultadosTextView = null;
    }
}
