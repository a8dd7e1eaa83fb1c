/*
 * Empty type with a no-argument constructor and no state.
 */
package com.velvenex.asturfutbol.model.entities;

public class Item {

    public Item() {
    }
}
