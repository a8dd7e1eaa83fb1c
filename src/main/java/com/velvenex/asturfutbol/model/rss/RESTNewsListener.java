package com.velvenex.asturfutbol.model.rss;

import com.velvenex.asturfutbol.model.entities.New;

import java.util.List;

/**
 * Callback pair for a news feed page; exactly one method is called per request, on the main
 * thread.
 */
public interface RESTNewsListener {
    /**
     * May receive an empty list when the page holds no item.
     */
    void newsOK(List<New> news);
    /**
     * May receive null when the error body cannot be read.
     */
    void newsKO(String error);
}
