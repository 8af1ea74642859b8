/*
 * Shared stateless predicate that passes every intent except the PlacesLoadingState singleton,
 * compared by reference, so repeat load intents stay out of the merged stream.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.places.presenter.PlacesLoadingState;
import com.norrarex.norrarex.places.presenter.PlacesState;

import io.reactivex.functions.Predicate;

final class NonStartIntentPredicate<T> implements Predicate<PlacesState> {
    public static final NonStartIntentPredicate instance = new NonStartIntentPredicate<>();

    NonStartIntentPredicate() {
    }

    @Override
    public final boolean test(PlacesState it) {
        return it != PlacesLoadingState.Instance;
    }
}
