/*
 * Callback pair: the first method hands over an ISpotDirectAdvertisments result, and the second
 * receives an error message string when retrieval fails.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.ISpotDirectAdvertisments;

public interface ISpotDirectAdvertismentsListener {

    void iSpotDirectAdvertismentsRetrieved(ISpotDirectAdvertisments tvDirectAdvertisments);

    void iSpotDirectAdvertismentsRetrieveFailed(String errorMessage);

}
