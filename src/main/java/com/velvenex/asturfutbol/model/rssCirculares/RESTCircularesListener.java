package com.velvenex.asturfutbol.model.rssCirculares;

import com.velvenex.asturfutbol.model.entities.Circular;

import java.util.List;

/**
 * Callback pair for a circulars request; exactly one method is called per request, on the main
 * thread.
 */
public interface RESTCircularesListener {
    /**
     * May receive an empty list when the page holds no circular.
     */
    void circularesOK(List<Circular> circulares);
    /**
     * May receive null when the error body cannot be read.
     */
    void circularesKO(String error);
}
