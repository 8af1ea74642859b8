/*
 * Value object for a horizontal stamp card: the maximum and current stamp counts, two optional
 * colours and the stamp items. StampCardView.setAdapter checks for this type to choose its
 * horizontal branch, which always creates five vertical spacer views. equals, hashCode and
 * toString cover all five fields, so two cards holding the same values compare equal and hash
 * alike.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalStampCard extends StampCard2 {
    private final int maxStamp;
    private final int numberOfStamps;
    /**
     * Both colours are nullable, and equals and hashCode accept null for them.
     */
    private final Integer stampCardColor;
    private final Integer stampColor;
    private final List<StampItem> stamps;

    /**
     * stamps must be non-null or a NullPointerException is thrown. The list is stored as given, so
     * later changes to it show through this card and alter its hash.
     */
    public HorizontalStampCard(int maxStamp, int numberOfStamps, Integer stampColor, Integer stampCardColor, List<StampItem> stamps) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(stamps, "stamps");
        this.maxStamp = maxStamp;
        this.numberOfStamps = numberOfStamps;
        this.stampColor = stampColor;
        this.stampCardColor = stampCardColor;
        this.stamps = stamps;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HorizontalStampCard) {
                HorizontalStampCard horizontalStampCard = (HorizontalStampCard) obj;
                // Colours and stamps are compared with null-tolerant equality. The stamps lists
                // compare element by element through StampItem.equals.
                if (this.maxStamp == horizontalStampCard.maxStamp && this.numberOfStamps == horizontalStampCard.numberOfStamps && Intrinsics.areEqual(this.stampColor, horizontalStampCard.stampColor) && Intrinsics.areEqual(this.stampCardColor, horizontalStampCard.stampCardColor) && Intrinsics.areEqual(this.stamps, horizontalStampCard.stamps)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getMaxStamp() {
        return this.maxStamp;
    }

    public final Integer getStampColor() {
        return this.stampColor;
    }

    public final List<StampItem> getStamps() {
        return this.stamps;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, using 0 for null. For example,
        // maxStamp 10 and numberOfStamps 3 give (10 × 31 + 3) × 31 = 9703 before the colours and
        // stamps are added.
        int hashCode = ((this.maxStamp * 31) + this.numberOfStamps) * 31;
        Integer num = this.stampColor;
        int stampsHash = 0;
        int hashCodeWithStampColor = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.stampCardColor;
        int hashCodeWithCardColor = (hashCodeWithStampColor + (num2 != null ? num2.hashCode() : 0)) * 31;
        List<StampItem> list = this.stamps;
        if (list != null) {
            stampsHash = list.hashCode();
        }
        return hashCodeWithCardColor + stampsHash;
    }

    public String toString() {
        return "HorizontalStampCard(maxStamp=" + this.maxStamp + ", numberOfStamps=" + this.numberOfStamps + ", stampColor=" + this.stampColor + ", stampCardColor=" + this.stampCardColor + ", stamps=" + this.stamps + ")";
    }
}
