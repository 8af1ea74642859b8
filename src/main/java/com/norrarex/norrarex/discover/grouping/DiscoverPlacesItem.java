/*
 * Places row item pairing an autocomplete prediction with a Place. The binder reads the
 * prediction's texts for display and hands both values to onPlaceClicked when the row is tapped.
 */
package com.norrarex.norrarex.discover.grouping;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

public final class DiscoverPlacesItem extends DiscoverItem {
    
    private final AutocompletePrediction placesPrediction;
    /**
     * Not read for display; it only travels with the click.
     */
    private final Place place;
    
    public DiscoverPlacesItem(AutocompletePrediction placesPrediction, Place place) {
        super(DiscoverViewType.PLACES);
        this.placesPrediction = placesPrediction;
        this.place = place;
    }
    
    @Override
    public void bind(DiscoverBinder binder) {
        binder.bindPlaces(this);
    }
    
    public final AutocompletePrediction getPlacesPrediction() {
        return this.placesPrediction;
    }

    public final Place getPlace() {
        return this.place;
    }
}
