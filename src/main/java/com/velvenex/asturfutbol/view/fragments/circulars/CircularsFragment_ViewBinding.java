/*
 * Looks up the circulars fragment's RecyclerView, SwipeToLoadLayout and loading view by id in the
 * given root view, and stores them in the fragment's fields when constructed; unbind sets those
 * fields back to null.
 */
package com.velvenex.asturfutbol.view.fragments.circulars;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velvenex.asturfutbol.R;

public class CircularsFragment_ViewBinding implements Unbinder {
    private CircularsFragment target;

    public CircularsFragment_ViewBinding(CircularsFragment target, View source) {
        this.target = target;

        target.circularsRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'circularsRecyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    }

    @Override
    public void unbind() {
        CircularsFragment target = this.target;
        // The target is cleared after the first unbind, so a second call throws
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circularsRecyclerView = null;
        target.swipeToLoadLayout = null;
        target.loadingView = null;
    }
}
