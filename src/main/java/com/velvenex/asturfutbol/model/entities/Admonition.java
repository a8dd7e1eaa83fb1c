/*
 * Read-only record of one admonition entry: its ambito text, a date kept as a string and a URL,
 * all set once by the constructor.
 */
package com.velvenex.asturfutbol.model.entities;

public class Admonition {
    private String ambito;
    private String date;
    private String url;

    public Admonition(String ambito, String date, String url) {
        this.ambito = ambito;
        this.date = date;
        this.url = url;
    }

    public String getAmbito() {
        return ambito;
    }

    public String getDate() {
        return date;
    }

    public String getURL() {
        return url;
    }
}
