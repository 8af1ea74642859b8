/*
 * Maps the four-field list from the sign-up form to one Boolean, used as the map step before
 * fields-filled events reach the presenter.
 */
package com.norrarex.signuplogin.signup;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

// True when every field in the list has text.
final class NonEmptyListPredicate<T, R> implements Function<List<String>, Boolean> {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate<>();

    NonEmptyListPredicate() {
    }

    @Override
    public final Boolean apply(List<String> it) {
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            // Stops at the first empty string; an empty list skips the loop and counts as filled.
            if (!(((String) iterator.next()).length() > 0)) {
                return false;
            }
        }
        return true;
    }
}
