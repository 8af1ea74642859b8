/*
 * Builds the stream that PlacesIntentTransformer publishes. Loading intents are matched by class
 * and other intents by identity against the loading singleton. So load, X, load, Y comes out as
 * load, X, Y.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.places.presenter.PlacesLoadingState;
import com.norrarex.norrarex.places.presenter.PlacesState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

// Lets only the first loading intent through, together with every other intent
final class IntentMergeFunction<T, R> implements Function<Observable<PlacesState>, ObservableSource<PlacesState>> {
    final Observable placesIntent;

    IntentMergeFunction(Observable placesIntent) {
        this.placesIntent = placesIntent;
    }

    @Override
    public final ObservableSource<PlacesState> apply(Observable<PlacesState> it) {
        // take(1) completes its branch after the first loading intent. merge keeps running until
        // the filtered branch completes too.
        return Observable.merge(this.placesIntent.ofType(PlacesLoadingState.class).take(1), this.placesIntent.filter(NonStartIntentPredicate.instance));
    }
}
