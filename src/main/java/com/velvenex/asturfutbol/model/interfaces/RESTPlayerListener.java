/*
 * Callback pair that delivers a RESTPlayer.Player or a failure message.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;

public interface RESTPlayerListener {

    void getPlayerDataOK(RESTPlayer.Player player);

    void getPlayerDataKO(String msg);

}
