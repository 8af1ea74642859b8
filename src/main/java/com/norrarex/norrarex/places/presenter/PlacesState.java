/*
 * Base type for the values sent to the presenter's state observer; subclasses pass null to the
 * marker constructor.
 */
package com.norrarex.norrarex.places.presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PlacesState {
    private PlacesState() {
    }

    public PlacesState(DefaultConstructorMarker marker) {
        this();
    }
}
