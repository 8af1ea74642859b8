package com.norrarex.norrarex.location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.PlaceDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

/**
 * DiscoverStore returns null from any of these when storage is unavailable, so callers must check
 * before subscribing.
 */
public interface DiscoverRepository {
  h.b.u<List<RetailerDiscover>> getRetailerDiscovers();

  h.b.b savePlaceDiscover(Place place, AutocompletePrediction placePrediction);

  h.b.u<List<PlaceDiscover>> getPlaceDiscovers();

  h.b.b saveRetailerDiscover(RetailerSpace retailer);
}
