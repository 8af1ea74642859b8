/*
 * The one shared loading value; unlike the empty and error results, it extends PlacesState.
 */
package com.norrarex.norrarex.places.presenter;

public final class PlacesLoadingState extends PlacesState {
    public static final PlacesLoadingState Instance = new PlacesLoadingState();

    private PlacesLoadingState() {
        super(null);
    }
}
