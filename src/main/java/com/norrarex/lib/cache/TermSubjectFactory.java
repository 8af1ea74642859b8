package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Term;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory with no fields. Every invoke calls create() anew, and super(0) matches Function0's
 * zero arity.
 */
final class TermSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<Term>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<Term>>> {
    public static final TermSubjectFactory INSTANCE = new TermSubjectFactory();

    TermSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<Term>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
