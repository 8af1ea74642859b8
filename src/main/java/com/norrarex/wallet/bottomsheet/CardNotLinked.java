/*
 * Event that tells the wallet container to show the card-not-linked screen. It carries a nullable
 * Boolean that the presenter passes to the navigator. Equality, hashing and the string form all
 * depend only on that one value.
 */
package com.norrarex.wallet.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

public final class CardNotLinked extends WalletViewEvent {
    private final Boolean hasContentFlag;

    public CardNotLinked(Boolean hasContentFlag) {
        super(null);
        this.hasContentFlag = hasContentFlag;
    }

    // Falls back to Boolean.FALSE when bit 0 of the mask is set.
    public /* synthetic */ CardNotLinked(Boolean bool, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Boolean.FALSE : bool);
    }

    /**
     * The no-argument form goes through the masked constructor with bit 0 set, so the flag ends up
     * as Boolean.FALSE, not null.
     */
    public CardNotLinked() {
        this(null, 1, null);
    }

    public final Boolean getHasContentFlag() {
        return this.hasContentFlag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardNotLinked)) {
            return false;
        } else {
            CardNotLinked otherEvent = (CardNotLinked) other;
            return Intrinsics.areEqual(this.hasContentFlag, otherEvent.hasContentFlag);
        }
    }

    @Override
    public int hashCode() {
        Boolean flag = this.hasContentFlag;
        // A null flag hashes to 0, which matches equals, where two null flags compare equal.
        return flag != null ? flag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CardNotLinked(hasContentFlag=" + this.hasContentFlag + ")";
    }
}
