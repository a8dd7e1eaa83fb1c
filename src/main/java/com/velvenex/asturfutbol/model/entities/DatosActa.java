/*
 * Mutable header fields for a match report, all public strings that start empty instead of null.
 */
package com.velvenex.asturfutbol.model.entities;

public class DatosActa {
    public String competicion = "";
    public String fase = "";
    public String gruopo = "";
    public String jornada = "";
    public String tipoCabecera = "";
    public String urlCabecera = "";
}
