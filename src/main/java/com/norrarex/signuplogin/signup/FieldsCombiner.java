package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Function4;

import java.util.List;

/**
 * Packs the latest first name, surname, email and password, in that order, into one list.
 */
final class FieldsCombiner implements Function4<String, String, String, String, List<String>> {
    public static final FieldsCombiner INSTANCE = new FieldsCombiner();

    FieldsCombiner() {
    }

    @Override
    public final List<String> apply(String str, String str2, String str3, String str4) {
        return kotlin.collections.CollectionsKt.listOf(new String[]{str, str2, str3, str4});
    }
}
