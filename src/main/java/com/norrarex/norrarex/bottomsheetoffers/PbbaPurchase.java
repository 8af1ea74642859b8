/*
 * Immutable purchase-sheet state that wraps one in-app offer, with value semantics based on that
 * offer alone.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.jvm.internal.Intrinsics;

public final class PbbaPurchase extends PurchaseState {
    private final InAppPurchase offer;

    public final InAppPurchase getOffer() {
        return this.offer;
    }

    public PbbaPurchase(InAppPurchase offer) {
        super(null);
        this.offer = offer;
    }

    @Override
    public String toString() {
        return "PbbaPurchase(offer=" + this.offer + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the offer's own hash, or 0 when the offer is null, so two states with null
        // offers are equal and hash alike.
        InAppPurchase offer = this.offer;
        return offer != null ? offer.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // True for the same reference, or for another PbbaPurchase whose offer is null-safely
        // equal.
        if (this != other) {
            if (other instanceof PbbaPurchase) {
                PbbaPurchase that = (PbbaPurchase)other;
                if (Intrinsics.areEqual(this.offer, that.offer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
