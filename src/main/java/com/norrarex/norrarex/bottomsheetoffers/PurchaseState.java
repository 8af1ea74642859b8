package com.norrarex.norrarex.bottomsheetoffers;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sealed model of the states the purchase sheet can be in.
 */
public abstract class PurchaseState {
    /**
     * Private so only the subclasses declared alongside can exist; the marker is ignored.
     */
    private PurchaseState() {
    }

    public PurchaseState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
