/*
 * Immutable value holder that pairs a bottom-navigation event with a retailer space, either of
 * which may be null. Equality, hashing and the string form all come from those two fields. copy
 * and copy$default build a new instance with one or both fields replaced and leave the original
 * unchanged.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.navigation.BottomNavigationEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavCache {
    private final BottomNavigationEvent navigation;
    private final RetailerSpace retailer;

    /**
     * Bit 1 of the mask keeps the current navigation and bit 2 keeps the current retailer; for
     * example, mask 2 with a new event yields a copy holding that event and the old retailer.
     */
    public static /* synthetic */ BottomNavCache copy$default(BottomNavCache bottomNavCache, BottomNavigationEvent bottomNavigationEvent, RetailerSpace retailerSpace, int i, Object obj) {
        if ((i & 1) != 0) {
            bottomNavigationEvent = bottomNavCache.navigation;
        }
        if ((i & 2) != 0) {
            retailerSpace = bottomNavCache.retailer;
        }
        return bottomNavCache.copy(bottomNavigationEvent, retailerSpace);
    }

    public final BottomNavCache copy(BottomNavigationEvent bottomNavigationEvent, RetailerSpace retailerSpace) {
        return new BottomNavCache(bottomNavigationEvent, retailerSpace);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise both fields must match under
        // null-aware equality.
        if (this != obj) {
            if (obj instanceof BottomNavCache) {
                BottomNavCache bottomNavCache = (BottomNavCache) obj;
                if (!Intrinsics.areEqual(this.navigation, bottomNavCache.navigation) || !Intrinsics.areEqual(this.retailer, bottomNavCache.retailer)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BottomNavigationEvent bottomNavigationEvent = this.navigation;
        int i = 0;
        // Null fields hash as 0; with a null event and a retailer hashing to 7, the result is 0 *
        // 31 + 7 = 7.
        int hashCode = (bottomNavigationEvent != null ? bottomNavigationEvent.hashCode() : 0) * 31;
        RetailerSpace retailerSpace = this.retailer;
        if (retailerSpace != null) {
            i = retailerSpace.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "BottomNavCache(navigation=" + this.navigation + ", retailer=" + this.retailer + ")";
    }

    public BottomNavCache(BottomNavigationEvent bottomNavigationEvent, RetailerSpace retailerSpace) {
        this.navigation = bottomNavigationEvent;
        this.retailer = retailerSpace;
    }

    public final BottomNavigationEvent getNavigation() {
        return this.navigation;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    // Default-arguments constructor: bits in the mask select null for the matching parameter.
    public /* synthetic */ BottomNavCache(BottomNavigationEvent bottomNavigationEvent, RetailerSpace retailerSpace, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : bottomNavigationEvent, (i & 2) != 0 ? null : retailerSpace);
    }

    public BottomNavCache() {
        // Mask 3 sets both bits, so the no-argument instance holds null for both fields.
        this((BottomNavigationEvent) null, (RetailerSpace) null, 3, (DefaultConstructorMarker) null);
    }
}
