/*
 * Supplies an Rx transformer that turns the stream of places actions into places results.
 */
package com.norrarex.norrarex.places.presenter;

import io.reactivex.ObservableTransformer;

public interface PlacesEventSource {
    ObservableTransformer<PlacesAction, PlacesResult> observeEvents();
}
