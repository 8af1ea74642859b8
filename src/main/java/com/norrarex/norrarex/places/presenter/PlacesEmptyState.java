/*
 * The one shared result meaning that no places were found; the private constructor leaves Instance
 * as the only value.
 */
package com.norrarex.norrarex.places.presenter;

public final class PlacesEmptyState extends PlacesResult {
    public static final PlacesEmptyState Instance = new PlacesEmptyState();

    private PlacesEmptyState() {
        super(null);
    }
}
