// Stand-in for the Google Places SDK's PlaceSelectionListener: told the place picked in an autocomplete widget, or its error.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
