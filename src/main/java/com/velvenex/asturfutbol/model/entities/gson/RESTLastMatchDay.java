/*
 * Response carrying its datos payload as a single string.
 */
package com.velvenex.asturfutbol.model.entities.gson;

public class RESTLastMatchDay extends RESTBaseObject {
    public String datos;
}
