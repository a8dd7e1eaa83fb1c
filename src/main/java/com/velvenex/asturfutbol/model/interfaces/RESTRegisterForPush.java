/*
 * Four success and failure pairs, for register, unregister, register entity and unregister entity.
 * Register entity success carries a RESTTeamsFind.Equipo, and both unregister successes carry a
 * boolean.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;

public interface RESTRegisterForPush {
    void registerOK(String msg);
    void registerKO(String msg);
    void unregisterOK(boolean isOk);
    void unregisterKO(String msg);
    void registerEntityOK(RESTTeamsFind.Equipo equipo);
    void registerEntityKO(String msg);
    void unregisterEntityOK(boolean isOk);
    void unregisterEntityKO(String msg);
}
