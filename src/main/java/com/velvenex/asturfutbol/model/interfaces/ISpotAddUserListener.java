/*
 * Callback pair: one method receives a msisdn string on success, the other an error message.
 */
package com.velvenex.asturfutbol.model.interfaces;

public interface ISpotAddUserListener {

    void iSpotAddUserRetrieved(String msisdn);

    void iSpotAddUserRetrieveFailed(String errorMessage);

}
