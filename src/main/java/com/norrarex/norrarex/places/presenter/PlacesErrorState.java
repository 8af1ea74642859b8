/*
 * Result that carries the Throwable which ended a places load, with value equality on that
 * throwable.
 */
package com.norrarex.norrarex.places.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesErrorState extends PlacesResult {
    private final Throwable error;

    public PlacesErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlacesErrorState) {
                PlacesErrorState other = (PlacesErrorState) o;
                // Throwable inherits identity equals from Object, so unless a subclass overrides
                // it, two errors match only when they are the same instance or both null.
                if (Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null error hashes to 0, which agrees with equals treating two nulls as equal.
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PlacesErrorState(error=" + error + ")";
    }
}
