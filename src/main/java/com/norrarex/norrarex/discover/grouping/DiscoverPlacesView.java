/*
 * Display operations a places holder offers its binder. The listener call receives the same
 * prediction and place that a later click will report.
 */
package com.norrarex.norrarex.discover.grouping;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

public interface DiscoverPlacesView {
    
    void setSubtitle(String subtitle);
    
    void setTitle(String title);
    
    void setPlaceClickListener(AutocompletePrediction placePrediction, Place place);
}
