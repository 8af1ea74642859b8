package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless singleton factory shared through INSTANCE. Every invoke calls create() anew, and super(0)
 * declares the zero arity that Function0 requires.
 */
final class CompetitionEntrySubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>>> {
    public static final CompetitionEntrySubjectFactory INSTANCE = new CompetitionEntrySubjectFactory();

    CompetitionEntrySubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
