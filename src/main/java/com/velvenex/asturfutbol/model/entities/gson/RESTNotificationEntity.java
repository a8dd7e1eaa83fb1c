/*
 * Wraps a notification response whose status string comes from the inherited status field and
 * whose team list is kept here, exposing both through plain getters and setters.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.entities.NotificationEntity;

import java.util.List;

/**
 * {
 " status": "ok",
 " teams": [1,3]
 }
 */
public class RESTNotificationEntity extends RESTBaseObject {

    /**
     * Filled from the JSON teams array; stays null when the response omits it.
     */
    private List<NotificationEntity> teams;



    public RESTNotificationEntity(){}

    /**
     * Reads the status field declared in RESTBaseObject, not in this class.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NotificationEntity> getTeams() {
        return teams;
    }

    public void setTeams(List<NotificationEntity> teams) {
        this.teams = teams;
    }
}
