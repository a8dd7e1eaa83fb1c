/*
 * Holds a notification header's text and icon value in public fields set by the constructor.
 */
package com.velvenex.asturfutbol.model.entities;

public class CabNotificacion {
    public CabNotificacion(String texto, int icono) {
        this.texto = texto;
        this.icono = icono;
    }
    public String texto = "";
    public int icono = 0;

}
