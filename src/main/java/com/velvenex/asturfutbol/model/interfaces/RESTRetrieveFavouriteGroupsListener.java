/*
 * Three outcomes, each reported by a call with no arguments.
 */
package com.velvenex.asturfutbol.model.interfaces;

public interface RESTRetrieveFavouriteGroupsListener {
    void favouriteContentsAreOK();
    void favouriteContentsAreKO();
    void favouriteContentsRetrieveFailed();
}
