/*
 * Declares reactive access to stored discover records: place and retailer records are each read
 * back as one emitted list and written through a Completable that signals only completion or
 * error.
 */
package com.norrarex.norrarex.location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.PlaceDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

public interface DiscoverRepository {
  io.reactivex.Single<List<RetailerDiscover>> getRetailerDiscovers();

  io.reactivex.Completable savePlaceDiscover(Place place, AutocompletePrediction placePrediction);

  io.reactivex.Single<List<PlaceDiscover>> getPlaceDiscovers();

  io.reactivex.Completable saveRetailerDiscover(RetailerSpace retailer);
}
