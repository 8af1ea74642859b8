/*
 * Place autocomplete search: fetchPredictions returns suggestions for query text, fetchPlace
 * resolves a place ID to a Place, alongside a receiver listener and a clear call.
 */
package com.norrarex.norrarex.location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.norrarex.discover.map.LocationReceiver;

import java.util.List;

public interface PlacesSearchService {
    void setListener(LocationReceiver listener);

    io.reactivex.Single<List<AutocompletePrediction>> fetchPredictions(String query);

    io.reactivex.Single<Place> fetchPlace(String placeId);

    void clear();
}
