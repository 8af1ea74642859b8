/*
 * Stateless shared transformer that publishes the intent stream and hands it to
 * IntentMergeFunction. The loading intent passes only once, and every other intent passes
 * unchanged. intentTransformer reuses the single instance.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.places.presenter.PlacesState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class PlacesIntentTransformer<Upstream, Downstream> implements ObservableTransformer<PlacesState, PlacesState> {
    public static final PlacesIntentTransformer instance = new PlacesIntentTransformer<>();

    PlacesIntentTransformer() {
    }

    @Override
    public final ObservableSource<PlacesState> apply(Observable<PlacesState> placesIntent) {
        return placesIntent.publish(new IntentMergeFunction(placesIntent));
    }
}
