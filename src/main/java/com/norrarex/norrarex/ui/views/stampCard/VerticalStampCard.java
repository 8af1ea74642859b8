/*
 * Value object for the vertical stamp card: a maximum, the stamp items and a stamp count.
 * Equality, hashing and text are all built from these three fields.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.List;

public final class VerticalStampCard extends StampCard2 {
    private final int maxStamp;
    private final int numberOfStamps;
    private final List<StampItem> stamps;

    /**
     * A null stamps value throws at the check below. The list is stored by reference, so getStamps
     * returns the same list the caller passed in.
     */
    public VerticalStampCard(int maxStamp, List<StampItem> stamps, int numberOfStamps) {
        super(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stamps, "stamps");
        this.maxStamp = maxStamp;
        this.stamps = stamps;
        this.numberOfStamps = numberOfStamps;
    }

    public final int getMaxStamp() {
        return this.maxStamp;
    }

    public final int getNumberOfStamps() {
        return this.numberOfStamps;
    }

    public final List<StampItem> getStamps() {
        return this.stamps;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerticalStampCard) {
                VerticalStampCard verticalStampCard = (VerticalStampCard) other;
                // The cards are equal only when all three fields match. The stamp lists are
                // compared with their own equals, so element order and element equality both
                // matter.
                if (this.maxStamp == verticalStampCard.maxStamp && kotlin.jvm.internal.Intrinsics.areEqual(this.stamps, verticalStampCard.stamps)) {
                    if (this.numberOfStamps == verticalStampCard.numberOfStamps) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the 31-multiplier hash over maxStamp, stamps and numberOfStamps, the same fields
        // equals uses. For example, max 2, an empty list (hash 1) and count 3 give (2*31+1)*31+3 =
        // 1956.
        int i = this.maxStamp * 31;
        List<StampItem> list = this.stamps;
        return ((i + (list != null ? list.hashCode() : 0)) * 31) + this.numberOfStamps;
    }

    public String toString() {
        return "VerticalStampCard(maxStamp=" + this.maxStamp + ", stamps=" + this.stamps + ", numberOfStamps=" + this.numberOfStamps + ")";
    }
}
