package com.norrarex.norrarex.places.presenter;

import h.b.r;

/**
 * observeEvents is typed from PlacesAction inputs to PlacesResult outputs.
 */
public interface PlacesEventSource {
    r<PlacesAction, PlacesResult> observeEvents();
}
