package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Term;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory with no fields. Every invoke calls f() anew, and super(0) matches Function0's
 * zero arity.
 */
final class TermSubjectFactory extends Lambda<h.b.h0.a<List<Term>>> implements Function0<h.b.h0.a<List<Term>>> {
    public static final TermSubjectFactory INSTANCE = new TermSubjectFactory();

    TermSubjectFactory() {
        super(0);
    }

    @Override
    public final h.b.h0.a<List<Term>> invoke() {
        return h.b.h0.a.f();
    }
}
