/*
 * Binds a response whose datos is a single integer rather than a list.
 */
package com.velvenex.asturfutbol.model.entities.gson;

public class RESTTotalDays extends RESTBaseObject {
    public int datos;
}
