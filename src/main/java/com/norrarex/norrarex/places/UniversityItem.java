/*
 * List row typed as PlaceType.UNIVERSITY whose bind hands itself to the binder's
 * showCorporateStore.
 */
package com.norrarex.norrarex.places;

public final class UniversityItem extends RetailerItem {
    public UniversityItem(boolean isEnabled) {
        super(PlaceType.UNIVERSITY);
    }

    @Override
    public void bind(StoreBinder binder) {
        binder.showCorporateStore(this);
    }
}
