/*
 * Event that hands a received ISpotClientData to listeners through a public field, which the
 * constructor sets as given.
 */
package com.velvenex.asturfutbol.model.entities.bus;

import com.velvenex.asturfutbol.model.entities.ISpotClientData;

/**
 * Client data received event definition
 */

public class ClientDataReceived {
    public ISpotClientData clientData;

    public ClientDataReceived(ISpotClientData clientData) {
        this.clientData = clientData;
    }
}
