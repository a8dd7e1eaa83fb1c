/*
 * Callback pair that delivers an ISpotClientData result on success or an error message string on
 * failure.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.ISpotClientData;

public interface ISpotDataClientListener {

    void iSpotDataClientRetrieved(ISpotClientData clientData);

    void iSpotDataClientRetrieveFailed(String errorMessage);

}
