package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless factory shared as INSTANCE. Every invoke calls create() again, and super(0) gives
 * Function0's zero arity.
 */
final class BalanceSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<Balance>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<Balance>>> {
    public static final BalanceSubjectFactory INSTANCE = new BalanceSubjectFactory();

    BalanceSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<Balance>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
