/*
 * Result of a successful places load: the retailer list, a parallel list of favourite flags, and
 * whether the user picked a university or a workplace. Equality and hashing cover all four fields,
 * so two results with the same retailers but different selection flags are not equal. The lists
 * are stored as passed, not copied.
 */
package com.norrarex.norrarex.places.presenter;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesSuccessState extends PlacesResult {
    private final boolean userSelectedUni;
    private final boolean userSelectedWork;
    /**
     * Not final, but nothing in this class reassigns it.
     */
    private List<Boolean> isFavorited;
    private final List<RetailerSpace> retailers;

    public PlacesSuccessState(List<RetailerSpace> retailers, boolean userSelectedUni, boolean userSelectedWork, List<Boolean> isFavorited) {
        super(null);
        this.retailers = retailers;
        this.userSelectedUni = userSelectedUni;
        this.userSelectedWork = userSelectedWork;
        this.isFavorited = isFavorited;
    }

    public final List<RetailerSpace> getRetailers() {
        return this.retailers;
    }

    public final boolean isUserSelectedUni() {
        return this.userSelectedUni;
    }

    public final boolean isUserSelectedWork() {
        return this.userSelectedWork;
    }

    public final List<Boolean> getIsFavorited() {
        return this.isFavorited;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlacesSuccessState) {
                PlacesSuccessState other = (PlacesSuccessState) o;
                // The boolean flags are compared with ==, and the lists with Intrinsics.areEqual,
                // which tolerates null.
                if (Intrinsics.areEqual(retailers, other.retailers) && userSelectedUni == other.userSelectedUni
                        && userSelectedWork == other.userSelectedWork && Intrinsics.areEqual(isFavorited, other.isFavorited)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0 before the next multiplication by 31. For example, retailers
        // null, uni true, work false and isFavorited null give 0, then (0+1)*31 = 31, then 31*31 =
        // 961.
        int result = (retailers != null ? retailers.hashCode() : 0) * 31;
        result = (result + (userSelectedUni ? 1 : 0)) * 31;
        result = (result + (userSelectedWork ? 1 : 0)) * 31;
        return result + (isFavorited != null ? isFavorited.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlacesSuccessState(retailers=" + retailers + ", userSelectedUni=" + userSelectedUni + ", userSelectedWork=" + userSelectedWork
                + ", isFavorited=" + isFavorited + ")";
    }
}
