package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SwipeToLoadLayout, which no registry here serves: a layout around one scrolling
 * child (the list), laid out at the layout's full size.
 * <p>
 * It keeps a refreshing and a loading-more state. Switching either one on calls the registered
 * listener. Refreshing is switched on by pulling the list down past {@link #PULL_DISTANCE_DP}
 * while it is at its top; loading more is switched on when a scroll of a RecyclerView child
 * settles at the end of the list and an {@link OnLoadMoreListener} is set. The caller switches the
 * states off when its data has arrived. No header or footer view is drawn.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /** How far the list has to be pulled down (after halving the finger's travel) to refresh. */
    private static final int PULL_DISTANCE_DP = 64;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    private View target;
    private final int touchSlop;
    private final float pullDistance;
    private float downY;
    private boolean dragging;

    private final RecyclerView.OnScrollListener endOfListListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && onLoadMoreListener != null
                    && !refreshing && !recyclerView.canScrollVertically(1)) {
                setLoadingMore(true);
            }
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Switching on (from off) calls {@link OnRefreshListener#onRefresh()}; the state is set before
     * the call.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Switching on (from off) calls {@link OnLoadMoreListener#onLoadMore()}; the state is set
     * before the call.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (target == null) {
            target = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(endOfListListener);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == target) {
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).removeOnScrollListener(endOfListListener);
            }
            target = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (target != null) {
            int w = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int h = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            target.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev.getY())) {
                    target.setTranslationY(Math.max(0f, (ev.getY() - downY) / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledFarEnough = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && target.getTranslationY() >= pullDistance;
                dragging = false;
                target.animate().translationY(0f).setDuration(200).start();
                if (pulledFarEnough) {
                    setRefreshing(true);
                }
                return true;
        }
        return false;
    }

    /** A downward move past the touch slop while the list is at its top starts a pull. */
    private boolean startDragIfPulled(float y) {
        if (!dragging && y - downY > touchSlop && !target.canScrollVertically(-1)) {
            dragging = true;
            downY += touchSlop;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }
}
