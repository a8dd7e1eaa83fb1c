package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's load-more callback (the library is served by no registry
 * here). Called when the layout enters the loading-more state.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
