/*
 * Holds the outcome of a place search: retailers, their favourite flags, autocomplete predictions
 * and resolved places. Equality and hashing cover all four lists. Unlike the other places results,
 * it extends nothing. The lists are stored as passed, not copied, so a caller that later mutates
 * one changes this object's equality and hash.
 */
package com.norrarex.norrarex.places.presenter;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverPlacesSuccessState {
    private final List<AutocompletePrediction> placePredictions;
    private final List<RetailerSpace> retailers;
    private final List<Place> placeLocations;
    /**
     * Not final, unlike the other fields, but no method in this class reassigns it.
     */
    private List<Boolean> isFavorited;

    /**
     * The parameter order differs from the field order. The wildcard lists are cast to the stored
     * element type, which only narrows the static type; no element is copied or checked.
     */
    public DiscoverPlacesSuccessState(List<RetailerSpace> retailers, List<Boolean> isFavorited, List<? extends AutocompletePrediction> placePredictions, List<? extends Place> placeLocations) {
        this.retailers = retailers;
        this.isFavorited = isFavorited;
        this.placePredictions = (List<AutocompletePrediction>) placePredictions;
        this.placeLocations = (List<Place>) placeLocations;
    }

    public final List<RetailerSpace> getRetailers() {
        return this.retailers;
    }

    public final List<Boolean> getIsFavorited() {
        return this.isFavorited;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiscoverPlacesSuccessState) {
                DiscoverPlacesSuccessState other = (DiscoverPlacesSuccessState) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // lists are compared element by element in order.
                if (Intrinsics.areEqual(retailers, other.retailers) && Intrinsics.areEqual(isFavorited, other.isFavorited)
                        && Intrinsics.areEqual(placePredictions, other.placePredictions)
                        && Intrinsics.areEqual(placeLocations, other.placeLocations)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null field adds 0. For example,
        // if retailers hashes to 5 and the rest are null, the result is 5*31 = 155, then 4805,
        // then 148955.
        int result = (retailers != null ? retailers.hashCode() : 0) * 31;
        result = (result + (isFavorited != null ? isFavorited.hashCode() : 0)) * 31;
        result = (result + (placePredictions != null ? placePredictions.hashCode() : 0)) * 31;
        return result + (placeLocations != null ? placeLocations.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DiscoverPlacesSuccessState(retailers=" + retailers + ", isFavorited=" + isFavorited + ", placePredictions=" + placePredictions
                + ", placeLocations=" + placeLocations + ")";
    }
}
