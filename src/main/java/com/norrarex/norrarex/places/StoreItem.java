/*
 * List row for one retailer with a mutable favourite flag, typed as PlaceType.STORE. Equality and
 * hashing cover both the retailer and the flag, so two rows for the same retailer differ when only
 * one is favourited. Calling setFavourited on an item already held in a hash-based collection
 * changes its hash there.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Objects;

public final class StoreItem extends RetailerItem {
    private boolean favourited;
    private final RetailerSpace retailer;

    public StoreItem(RetailerSpace retailer, boolean favourited) {
        super(PlaceType.STORE);
        this.retailer = retailer;
        this.favourited = favourited;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public final boolean isFavourited() {
        return this.favourited;
    }

    public final void setFavourited(boolean favourited) {
        this.favourited = favourited;
    }

    @Override
    public void bind(StoreBinder binder) {
        binder.showUniversityStore(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StoreItem) {
                StoreItem storeItem = (StoreItem) obj;
                if (Objects.equals(this.retailer, storeItem.retailer)) {
                    if (this.favourited == storeItem.favourited) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RetailerSpace retailerSpace = this.retailer;
        // The hash is the retailer hash times 31, plus 1 when favourited. A null retailer counts
        // as 0, so hash 5 favourited gives 156.
        int result = (retailerSpace != null ? retailerSpace.hashCode() : 0) * 31;
        boolean favourited = this.favourited;
        if (favourited) {
            favourited = true;
        }
        return result + (favourited ? 1 : 0);
    }

    @Override
    public String toString() {
        // Printed under the name StoreDataHolder, so log output shows that name.
        return "StoreDataHolder(retailer=" + this.retailer + ", isFavorited=" + this.favourited + ")";
    }
}
