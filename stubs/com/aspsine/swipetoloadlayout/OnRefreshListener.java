package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's refresh callback (the library is served by no registry here).
 * Called when the layout enters the refreshing state.
 */
public interface OnRefreshListener {
    void onRefresh();
}
