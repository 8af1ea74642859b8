/*
 * Immutable screen model pairing the retailer items to render with an error view state. The
 * no-argument constructor passes mask 3 to the mask constructor, so it starts with an empty list
 * and a new ErrorViewState. copy$default uses its mask the other way round, keeping existing
 * fields so a caller can replace just one.
 */
package com.norrarex.norrarex.places.presenter;

import com.norrarex.norrarex.places.RetailerItem;
import com.norrarex.norrarex.retailer.ErrorViewState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlacesViewState {
    private final ErrorViewState retailerError;
    private final List<RetailerItem> storeHolders;

    public PlacesViewState(List<? extends RetailerItem> storeHolders, ErrorViewState retailerError) {
        this.storeHolders = (List<RetailerItem>) storeHolders;
        this.retailerError = retailerError;
    }

    public final List<RetailerItem> getStoreHolders() {
        return this.storeHolders;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public PlacesViewState(List list, ErrorViewState retailerError, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in an empty list and bit 2 a new ErrorViewState. For example, mask 2 keeps
        // the given list but starts a fresh error state.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? new ErrorViewState() : retailerError);
    }

    public PlacesViewState() {
        // Mask 3 sets both bits, so the null arguments are never used.
        this(null, null, 3, null);
    }

    /**
     * Here a set bit keeps this instance's current value and ignores the argument. For example,
     * mask 2 with a new list yields that list together with the old retailerError. The trailing
     * Object is ignored.
     */
    public static PlacesViewState copy$default(PlacesViewState copy, List storeHolders, ErrorViewState retailerError, int mask, Object object) {
        if ((mask & 1) != 0) {
            storeHolders = copy.storeHolders;
        }
        if ((mask & 2) != 0) {
            retailerError = copy.retailerError;
        }
        return copy.copy(storeHolders, retailerError);
    }

    /**
     * Always returns a new instance and leaves the receiver unchanged.
     */
    public final PlacesViewState copy(List<? extends RetailerItem> storeHolders, ErrorViewState retailerError) {
        return new PlacesViewState(storeHolders, retailerError);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlacesViewState) {
                PlacesViewState other = (PlacesViewState) o;
                if (Intrinsics.areEqual(storeHolders, other.storeHolders) && Intrinsics.areEqual(retailerError, other.retailerError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds two fields with one multiplication by 31; a null field adds 0.
        int result = (storeHolders != null ? storeHolders.hashCode() : 0) * 31;
        return result + (retailerError != null ? retailerError.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlacesViewState(storeHolders=" + storeHolders + ", retailerError=" + retailerError + ")";
    }
}
