/*
 * Callback pair: the first method hands over an ISpotNonDirectAdvertisments result, and the second
 * receives an error message string when retrieval fails.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.ISpotNonDirectAdvertisments;

public interface ISpotNonDirectAdvertismentsListener {

    void iSpotNonDirectAdvertismentsRetrieved(ISpotNonDirectAdvertisments iSpotNonDirectAdvertisments);

    void iSpotNonDirectAdvertismentsRetrieveFailed(String errorMessage);

}
