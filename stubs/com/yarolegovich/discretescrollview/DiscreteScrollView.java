package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DiscreteScrollView, which no registry here serves: a horizontal RecyclerView that
 * centres one item at a time and snaps to it.
 * <p>
 * It keeps the centred item's adapter position ({@link #getCurrentItem()}), scales the items by
 * the {@link ScaleTransformer}, and tells the {@link ScrollStateChangeListener}s when a scroll
 * starts, moves and settles. A jump by {@link #scrollToPosition(int)} reports {@code onScrollEnd}
 * once the view has been laid out at the new item. While the view is disabled it ignores touches
 * and reports nothing.
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * Told about the scrolls of a DiscreteScrollView; the holders are those of the items involved
     * (null when not laid out).
     */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        /**
         * @param scrollPosition how far the current item has moved from the centre, in item
         *                       widths (-1..1; positive towards the next item)
         */
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private ScaleTransformer transformer;
    private int itemTransitionTimeMillis = 150;
    private int currentItem;
    @SuppressWarnings("rawtypes")
    private final List<ScrollStateChangeListener> listeners = new ArrayList<>();
    /** A scroll (drag, fling or smooth scroll) is running; reported only if enabled at its start. */
    private boolean scrolling;
    private boolean reportScroll;
    private boolean reportJumpAfterLayout;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    /** Time a smooth scroll takes to move by one item. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    /** true: a fling may pass several items; false: a fling moves one item. */
    public void setSlideOnFling(boolean slideOnFling) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        listeners.remove(listener);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        currentItem = 0;
        super.setAdapter(adapter);
    }

    /** Jumps to the item and centres it; onScrollEnd follows the next layout. */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0) {
            return;
        }
        currentItem = position;
        layoutManager.scrollToPositionWithOffset(position, 0);
        reportJumpAfterLayout = isEnabled();
    }

    /** Scrolls until the item is centred, one item per item-transition time. */
    @Override
    public void smoothScrollToPosition(int position) {
        if (position < 0) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                int center = (layoutManager.getDecoratedLeft(view) + layoutManager.getDecoratedRight(view)) / 2;
                return centerX() - center;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                View first = layoutManager.getChildAt(0);
                int itemWidth = Math.max(1, first != null ? first.getWidth() : getWidth());
                return Math.max(1, (int) ((long) itemTransitionTimeMillis * Math.abs(dx) / itemWidth));
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return isEnabled() && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return isEnabled() && super.onTouchEvent(e);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        keepItemsCentrable();
        applyTransformer();
        if (reportJumpAfterLayout) {
            reportJumpAfterLayout = false;
            post(this::reportEnd);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            if (!scrolling) {
                scrolling = true;
                reportScroll = isEnabled();
                if (reportScroll) {
                    reportStart();
                }
            }
        } else if (scrolling) {
            // The snap helper hears of the idle state after this view and may start a settle
            // right away; the scroll has ended only if the view is still idle afterwards.
            post(() -> {
                if (scrolling && getScrollState() == SCROLL_STATE_IDLE) {
                    scrolling = false;
                    View snapView = snapHelper.findSnapView(layoutManager);
                    int position = snapView != null ? getChildAdapterPosition(snapView) : NO_POSITION;
                    if (position != NO_POSITION) {
                        currentItem = position;
                    }
                    if (reportScroll) {
                        reportEnd();
                    }
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
        if (scrolling && reportScroll) {
            reportScroll();
        }
    }

    private int centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    /** Pads both sides by half the free width, so that the first and last items can be centred. */
    private void keepItemsCentrable() {
        if (getChildCount() == 0) {
            return;
        }
        final int padding = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
        if (padding != getPaddingLeft() || padding != getPaddingRight()) {
            post(() -> {
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                layoutManager.scrollToPositionWithOffset(currentItem, 0);
            });
        }
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        int center = centerX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            transformer.transformItem(child, (childCenter - center) / Math.max(1, child.getWidth()));
        }
    }

    @SuppressWarnings("unchecked")
    private void reportStart() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onScrollStart(holder, currentItem);
        }
    }

    @SuppressWarnings("unchecked")
    private void reportEnd() {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || currentItem >= adapter.getItemCount()) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onScrollEnd(holder, currentItem);
        }
    }

    @SuppressWarnings("unchecked")
    private void reportScroll() {
        ViewHolder current = findViewHolderForAdapterPosition(currentItem);
        Adapter<?> adapter = getAdapter();
        if (current == null || adapter == null || listeners.isEmpty()) {
            return;
        }
        View item = current.itemView;
        float itemCenter = (item.getLeft() + item.getRight()) / 2f;
        float position = (centerX() - itemCenter) / Math.max(1, item.getWidth());
        position = Math.max(-1f, Math.min(1f, position));
        int newPosition = currentItem + (position >= 0 ? 1 : -1);
        if (newPosition < 0 || newPosition >= adapter.getItemCount()) {
            return;
        }
        ViewHolder next = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onScroll(position, currentItem, newPosition, current, next);
        }
    }
}
