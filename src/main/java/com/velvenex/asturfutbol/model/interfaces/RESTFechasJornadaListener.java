/*
 * Callback pair that delivers a list of RESTFechaJornada.FechaJornada entries on success, or a
 * failure message string.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTFechaJornada;

import java.util.List;

public interface RESTFechasJornadaListener {

    void getFechasJornadaOK(List<RESTFechaJornada.FechaJornada> mListFechaJornada);

    void getFechasJornadaKO(String msg);

}
