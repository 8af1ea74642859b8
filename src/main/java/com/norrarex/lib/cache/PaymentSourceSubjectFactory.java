package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.PaymentSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory without state. Every invoke calls create() anew, and super(0) matches Function0's
 * zero arity.
 */
final class PaymentSourceSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<PaymentSource>> implements Function0<io.reactivex.subjects.BehaviorSubject<PaymentSource>> {
    public static final PaymentSourceSubjectFactory INSTANCE = new PaymentSourceSubjectFactory();

    PaymentSourceSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<PaymentSource> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
