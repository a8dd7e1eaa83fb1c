package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for header-decor's sticky-header adapter (the library is served by no registry here):
 * what a {@link StickyHeaderDecoration} asks of the list's adapter. Consecutive rows with the same
 * header id share one header.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    /** Binds the header of the group that holds the row at this position. */
    void onBindHeaderViewHolder(VH holder, int position);
}
