/*
 * Gson type token for AutocompletePrediction, used by stringToPrediction to parse stored JSON.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.reflect.TypeToken;

public final class PredictionFromJsonTypeToken extends TypeToken<AutocompletePrediction> {
    PredictionFromJsonTypeToken() {}
}
