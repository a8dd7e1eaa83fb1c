/*
 * Subclass of Item that adds no members of its own.
 */
package com.velvenex.asturfutbol.model.entities;

public class Footer extends Item {
}
