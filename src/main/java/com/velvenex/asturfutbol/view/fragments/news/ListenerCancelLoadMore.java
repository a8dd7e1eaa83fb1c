/*
 * Callback for ending a running load-more or refresh indicator.
 */
package com.velvenex.asturfutbol.view.fragments.news;

public interface ListenerCancelLoadMore {
    void cancelLoadMore();
}
