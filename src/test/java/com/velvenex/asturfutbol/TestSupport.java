/*
 * Polls a condition for at most ten seconds, draining the main looper and sleeping 10 ms between
 * checks, so that answers Volley delivers from its own threads get run before the test reads the
 * screen.
 */
package com.velvenex.asturfutbol;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds (requests answer on other threads). */
public final class TestSupport {
    private TestSupport() {
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Idles once more even when the condition held at once, so tasks already queued run before
        // the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
