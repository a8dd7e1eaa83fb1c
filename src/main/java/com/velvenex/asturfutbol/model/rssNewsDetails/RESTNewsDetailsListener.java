/*
 * Callbacks receiving either extracted article HTML or an error text, possibly null.
 */
package com.velvenex.asturfutbol.model.rssNewsDetails;

public interface RESTNewsDetailsListener {
    void detailsOK (String htmlCode);
    void detailsKO (String msgError);
}
