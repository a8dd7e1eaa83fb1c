/*
 * Event that delivers an ISpotNonDirectAdvertisments in a public field; the constructor stores it
 * as given, with no null check, and any holder can reassign it.
 */
package com.velvenex.asturfutbol.model.entities.bus;

import com.velvenex.asturfutbol.model.entities.ISpotNonDirectAdvertisments;

/**
 * Event fired when nondirect advertisments has been retrieved.
 */

public class NonDirectAdvertismentsRetrieved {
    public ISpotNonDirectAdvertisments nonDirectAdvertisments;

    public NonDirectAdvertismentsRetrieved(ISpotNonDirectAdvertisments nonDirectAdvertisments) {
        this.nonDirectAdvertisments = nonDirectAdvertisments;
    }
}
