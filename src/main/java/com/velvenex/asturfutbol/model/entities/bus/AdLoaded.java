/*
 * Event that reports whether an ad load attempt succeeded, read back through wasLoadedOK.
 */
package com.velvenex.asturfutbol.model.entities.bus;

public class AdLoaded {
    private boolean loadedOK;

    public AdLoaded(boolean loadedOK) {
        this.loadedOK = loadedOK;
    }

    public boolean wasLoadedOK() {
        return loadedOK;
    }
}
