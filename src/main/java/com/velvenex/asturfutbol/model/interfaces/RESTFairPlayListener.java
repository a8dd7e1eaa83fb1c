/*
 * Callback pair that delivers a list of RESTFairPlay.FairPlay entries, or a failure message
 * string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTFairPlay;

import java.util.List;

public interface RESTFairPlayListener {

    void fairPlayOk(List<RESTFairPlay.FairPlay> mFairPlay);

    void fairPlayKO(String msg);

}
