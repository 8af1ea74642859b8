package com.norrarex.lib.io.model.yoyo

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.util.Date

/**
 * A place the user looked up in discover, kept with the prediction it was picked from.
 */
data class PlaceDiscover(val place: Place?, val placePrediction: AutocompletePrediction?, override var savedAt: Date) : DiscoverDao(savedAt)
