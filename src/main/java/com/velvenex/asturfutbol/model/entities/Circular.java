/*
 * Read-only record of a circular: title, date text, file URL and image URL.
 */
package com.velvenex.asturfutbol.model.entities;

public class Circular {

    private String fecha;
    private String titulo;
    private String urlArchivo;
    private String urlImgen;

    /**
     * The constructor takes the title before the date, the reverse of the field declarations.
     */
    public Circular(String titulo, String fecha, String urlArchivo, String urlImgen) {
        this.titulo = titulo;
        this.fecha = fecha;
        this.urlArchivo = urlArchivo;
        this.urlImgen = urlImgen;
    }

    public String getFecha() {
        return fecha;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getUrlArchivo() {
        return urlArchivo;
    }

    public String getUrlImgen() {
        return urlImgen;
    }
}
