/*
 * Fills the four view fields of a FairPlayFragment from the inflated layout by resource id, and
 * clears them again on unbind. Each field must exist in the layout with the stated view type.
 */
package com.velvenex.asturfutbol.view.fragments.fair_play;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class FairPlayFragment_ViewBinding implements Unbinder {
    private FairPlayFragment target;

    public FairPlayFragment_ViewBinding(FairPlayFragment target, View source) {
        this.target = target;

        // The text naming the field is used in the error raised when the id is missing or the view
        // has another type.
        target.fairRecyclerView = Utils.findRequiredViewAsType(source, R.id.fairRecyclerView, "field 'fairRecyclerView'", RecyclerView.class);
        target.fairSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fairSwipeRefreshLayout, "field 'fairSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
        target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FairPlayFragment target = this.target;
        // Only one unbind is allowed: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fairRecyclerView = null;
        target.fairSwipeRefreshLayout = null;
        target.contentNotData = null;
        target.competicionTitleTextView = null;
    }
}
