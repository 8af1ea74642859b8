/*
 * Passes every term list it receives directly into the AppDataCache terms subject, without
 * filtering.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Term;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TermsForwarder<T> implements Consumer<List<Term>> {
    public static final TermsForwarder INSTANCE = new TermsForwarder();

    TermsForwarder() {
    }

    @Override
    public final void accept(List<Term> it) {
        AppDataCache.instance.getTerms().onNext(it);
    }
}
