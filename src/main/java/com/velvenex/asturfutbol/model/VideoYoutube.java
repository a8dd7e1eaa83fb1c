/*
 * Plain holder for one video's id, thumbnail URL, title and link in public fields; the constructor
 * takes them in that order.
 */
package com.velvenex.asturfutbol.model;

public class VideoYoutube {
    public String titulo=null;
    public String urlImagen=null;
    public String url=null;
    public String id=null;

    public VideoYoutube(String id, String urlImagen, String titulo, String url) {
        this.urlImagen = urlImagen;
        this.titulo = titulo;
        this.url = url;
        this.id = id;
    }
}
