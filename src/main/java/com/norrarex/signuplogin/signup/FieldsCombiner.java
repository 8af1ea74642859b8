/*
 * Packs the latest first name, surname, email and password texts into one four-item list, in that
 * order, for SignUpActivity's combineLatest stream.
 */
package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Function4;

import java.util.List;

final class FieldsCombiner implements Function4<String, String, String, String, List<String>> {
    public static final FieldsCombiner INSTANCE = new FieldsCombiner();

    FieldsCombiner() {
    }

    @Override
    public final List<String> apply(String firstName, String surname, String email, String password) {
        return kotlin.collections.CollectionsKt.listOf(new String[]{firstName, surname, email, password});
    }
}
