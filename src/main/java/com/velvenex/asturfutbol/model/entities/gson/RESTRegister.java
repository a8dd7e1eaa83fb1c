/*
 * Carries one push identifier string, read and written through a getter and a setter.
 */
package com.velvenex.asturfutbol.model.entities.gson;

public class RESTRegister extends RESTBaseObject  {

    private String pushID;

    public String getPushId() {
        return pushID;
    }

    public void setPushId(String pushId) {
        this.pushID = pushId;
    }
}
