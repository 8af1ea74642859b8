/*
 * Packs the four latest text values of the sign-up form into one list, in the order first name,
 * surname, email, password, for the combineLatest step in SignUpActivityV2.
 */
package com.norrarex.signuplogin.signup;

import java.util.List;

import io.reactivex.functions.Function4;
import kotlin.collections.CollectionsKt;

final class CredentialsCombiner<T1, T2, T3, T4, R> implements Function4<String, String, String, String, List<? extends String>> {
    public static final CredentialsCombiner INSTANCE = new CredentialsCombiner<>();

    CredentialsCombiner() {
    }

    @Override
    public final List<String> apply(String first, String last, String email, String pass) {
        return CollectionsKt.listOf(first, last, email, pass);
    }
}
