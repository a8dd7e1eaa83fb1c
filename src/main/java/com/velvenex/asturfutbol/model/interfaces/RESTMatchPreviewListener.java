/*
 * Callback pair: the success method receives a RESTMatchPreview together with two team id strings,
 * and the failure method an error message.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTMatchPreview;

public interface RESTMatchPreviewListener {

    void previewReceived(RESTMatchPreview preview, String firstTeamId, String secondTeamId);
    void previewReceiveFailed(String errorMessage);

}
