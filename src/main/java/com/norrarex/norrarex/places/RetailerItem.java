/*
 * Base for list rows: each fixes its PlaceType, which becomes the adapter's view type, and binds
 * itself to a StoreBinder.
 */
package com.norrarex.norrarex.places;

public abstract class RetailerItem {

    private final PlaceType viewType;

    public RetailerItem(PlaceType viewType) {
        this.viewType = viewType;
    }

    public final PlaceType getViewType() {
        return viewType;
    }

    public abstract void bind(StoreBinder binder);
}
