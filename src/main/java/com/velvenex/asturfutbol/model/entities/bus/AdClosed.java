package com.velvenex.asturfutbol.model.entities.bus;

/**
 * Ad success closed
 */

public class AdClosed {
    /**
     * Carries no data; posting the instance is the whole signal.
     */
    public AdClosed() {
    }
}
