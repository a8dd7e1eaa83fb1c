/*
 * Event that wraps an ISpotClientData in a public field, which the constructor sets as given; it
 * carries no other state.
 */
package com.velvenex.asturfutbol.model.entities.bus;

import com.velvenex.asturfutbol.model.entities.ISpotClientData;

/**
 * Needs to update downloaded
 */

public class NeedsToUpdateRetrieved {
    public ISpotClientData clientData;

    public NeedsToUpdateRetrieved(ISpotClientData clientData) {
        this.clientData = clientData;
    }

}
