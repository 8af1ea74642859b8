/*
 * Destination holding the EntryPoint from which a tutorial was started. Two instances match
 * exactly when their sources match.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.utils.EntryPoint;

import kotlin.jvm.internal.Intrinsics;

public final class NewUserTutorialDestination extends NavDestination {

    private final EntryPoint source;

    public NewUserTutorialDestination(EntryPoint source) {
        // The null argument selects NavDestination's marker constructor, whose marker is ignored.
        super(null);
        this.source = source;
    }

    public final EntryPoint getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewUserTutorialDestination) {
                NewUserTutorialDestination other = (NewUserTutorialDestination) o;
                // Intrinsics.areEqual treats null as equal to null, so two destinations without a
                // source are equal.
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
        // A missing source hashes to 0, consistent with equals.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NewUserTutorial(source=" + this.source + ")";
    }
}
