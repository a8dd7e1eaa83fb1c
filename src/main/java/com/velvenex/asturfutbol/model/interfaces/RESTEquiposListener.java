/*
 * Callback pair that delivers a list of NotificationEntity on success, or a failure message
 * string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.NotificationEntity;

import java.util.List;

public interface RESTEquiposListener {

    void equiposOK(List<NotificationEntity> notificationEntities);

    void equiposKO(String msg);

}
