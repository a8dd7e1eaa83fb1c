package com.velvenex.asturfutbol.model.entities.gson;

/**
 * File associated to a circular
 */

public class RESTFile {
    /**
     * Does not extend RESTBaseObject, so it has no status or error of its own.
     */
    public String titulo;
    public String filename;
}
