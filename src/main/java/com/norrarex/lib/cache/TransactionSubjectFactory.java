package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Transaction;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory with no state. Each invoke calls create() anew, and super(0) declares the zero arity
 * that Function0 requires.
 */
final class TransactionSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<Transaction>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<Transaction>>> {
    public static final TransactionSubjectFactory INSTANCE = new TransactionSubjectFactory();

    TransactionSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<Transaction>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
