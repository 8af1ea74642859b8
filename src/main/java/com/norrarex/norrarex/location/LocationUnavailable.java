/*
 * Singleton LocationState for the unavailable case; the private constructor leaves INSTANCE as its
 * only value.
 */
package com.norrarex.norrarex.location;

public final class LocationUnavailable extends LocationState {

    public static final LocationUnavailable INSTANCE = new LocationUnavailable();

    private LocationUnavailable() {
        super(null);
    }
}
