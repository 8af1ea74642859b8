package com.norrarex.norrarex.location;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the location states. Each shown concrete state is a singleton INSTANCE.
 */
public abstract class LocationState {

    private LocationState() { }

    // Entry point for the subclasses, which cannot reach the private constructor
    public LocationState(DefaultConstructorMarker marker) {
        this();
    }
}
