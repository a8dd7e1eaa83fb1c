/*
 * Shared status and error fields; isOK is true only when status equals ok, ignoring case.
 */
package com.velvenex.asturfutbol.model.entities.gson;

public class RESTBaseObject {
    public String status;
    public String error;

    public boolean isOK() {
        return status != null && status.toLowerCase().equals("ok");
    }

    public String getError() {
        return error;
    }
}
