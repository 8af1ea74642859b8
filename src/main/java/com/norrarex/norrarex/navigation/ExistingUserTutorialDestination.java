/*
 * Destination that records the EntryPoint a tutorial was opened from. Equals and hashCode depend
 * only on that source.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.utils.EntryPoint;

import kotlin.jvm.internal.Intrinsics;

public final class ExistingUserTutorialDestination extends NavDestination {

    private final EntryPoint source;

    public ExistingUserTutorialDestination(EntryPoint source) {
        // super(null) reaches NavDestination's marker constructor, which does not use the marker.
        super(null);
        this.source = source;
    }

    public final EntryPoint getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExistingUserTutorialDestination) {
                ExistingUserTutorialDestination other = (ExistingUserTutorialDestination) o;
                // Two null sources compare equal here, since Intrinsics.areEqual checks both for
                // null before calling equals.
                if (Intrinsics.areEqual(this.source, other.source)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        EntryPoint value = this.source;
        // Null maps to 0, so equal objects share a hash.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ExistingUserTutorial(source=" + this.source + ")";
    }
}
