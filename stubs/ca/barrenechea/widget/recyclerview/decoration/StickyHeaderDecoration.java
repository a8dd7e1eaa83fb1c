package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for header-decor's sticky-header decoration (the library is served by no registry
 * here), for vertical lists.
 * <p>
 * Above the first row of each header id it leaves room for that group's header and draws it
 * there. The header of the group at the top of the list stays pinned to the top edge until the
 * next group's header pushes it up. Header holders are created and bound through the adapter once
 * per header id and cached; {@link #clearHeaderCache()} drops them so that they are built again.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter<RecyclerView.ViewHolder> adapter;
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public StickyHeaderDecoration(StickyHeaderAdapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = (StickyHeaderAdapter<RecyclerView.ViewHolder>) adapter;
    }

    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.set(0, getHeader(parent, position).itemView.getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean first = true;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= itemCount(parent)) {
                continue;
            }
            if (first || startsGroup(position)) {
                View header = getHeader(parent, position).itemView;
                canvas.save();
                canvas.translate(parent.getPaddingLeft(), headerTop(parent, child, header, position, i, first));
                header.draw(canvas);
                canvas.restore();
            }
            first = false;
        }
    }

    private int itemCount(RecyclerView parent) {
        RecyclerView.Adapter<?> a = parent.getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * A group's header sits right above its first row. The topmost group's header is pinned to
     * the top of the list instead, but moves up with the next group's header when that one reaches
     * it.
     */
    private int headerTop(RecyclerView parent, View child, View header, int position, int index, boolean pinned) {
        int height = header.getHeight();
        int top = (int) child.getY() - height;
        if (!pinned) {
            return top;
        }
        top = Math.max(parent.getPaddingTop(), top);
        long headerId = adapter.getHeaderId(position);
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View next = parent.getChildAt(i);
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition != RecyclerView.NO_POSITION && nextPosition < itemCount(parent)
                    && adapter.getHeaderId(nextPosition) != headerId) {
                int nextHeaderTop = (int) next.getY() - getHeader(parent, nextPosition).itemView.getHeight();
                return Math.min(top, nextHeaderTop - height);
            }
        }
        return top;
    }

    /**
     * The cached header holder of the row's group, created and bound on first use, and measured
     * to the list's width whenever that width changes.
     */
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(headerId);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headerCache.put(headerId, holder);
        }
        View header = holder.itemView;
        // While the list is being measured it has no width yet, but its layout manager has.
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int width = (lm != null ? lm.getWidth() : parent.getWidth())
                - parent.getPaddingLeft() - parent.getPaddingRight();
        if (header.isLayoutRequested() || header.getMeasuredWidth() != width) {
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY);
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return holder;
    }
}
