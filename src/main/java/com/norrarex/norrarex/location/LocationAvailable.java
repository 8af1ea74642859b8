/*
 * Singleton LocationState for the available case; the private constructor leaves INSTANCE as its
 * only value.
 */
package com.norrarex.norrarex.location;

public final class LocationAvailable extends LocationState {

    public static final LocationAvailable INSTANCE = new LocationAvailable();

    private LocationAvailable() {
        super(null);
    }
}
