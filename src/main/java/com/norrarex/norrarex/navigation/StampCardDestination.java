/*
 * Destination wrapping one StampCard. Two destinations are equal exactly when their cards are
 * equal under Intrinsics.areEqual, and the hash code is the card's own.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.lib.io.model.yoyo.StampCard;

import kotlin.jvm.internal.Intrinsics;

public final class StampCardDestination extends NavDestination {

    private final StampCard stampCard;

    public StampCardDestination(StampCard stampCard) {
        // The null argument picks NavDestination's marker constructor and is otherwise ignored.
        super(null);
        this.stampCard = stampCard;
    }

    public final StampCard getStampCard() {
        return this.stampCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StampCardDestination) {
                StampCardDestination other = (StampCardDestination) o;
                if (Intrinsics.areEqual(this.stampCard, other.stampCard)) {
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
        StampCard value = this.stampCard;
        // A null card yields 0 for every null-card instance, matching equals.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StampCardDetail(stampCard=" + this.stampCard + ")";
    }
}
