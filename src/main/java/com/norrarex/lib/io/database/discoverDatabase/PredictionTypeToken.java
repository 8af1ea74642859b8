/*
 * Gson type token for AutocompletePrediction, used by predictionToString to write JSON.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.reflect.TypeToken;

public final class PredictionTypeToken extends TypeToken<AutocompletePrediction> {
    PredictionTypeToken() {}
}
