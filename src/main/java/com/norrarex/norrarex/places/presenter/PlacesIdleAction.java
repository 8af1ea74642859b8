/*
 * Shared idle action; the private constructor leaves Instance as its only value.
 */
package com.norrarex.norrarex.places.presenter;

public final class PlacesIdleAction extends PlacesAction {
    public static final PlacesIdleAction Instance = new PlacesIdleAction();

    private PlacesIdleAction() {
        super(null);
    }
}
