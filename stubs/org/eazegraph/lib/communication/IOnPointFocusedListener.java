package org.eazegraph.lib.communication;

/**
 * Stand-in for eazegraph's point-focus callback (eazegraph is replaced here, see
 * GraphTouchListener): told which point of a line chart the finger is nearest to.
 */
public interface IOnPointFocusedListener {

    void onPointFocused(int position);
}
