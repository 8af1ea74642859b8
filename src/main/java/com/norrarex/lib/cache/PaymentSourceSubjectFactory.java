package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.PaymentSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory without state. Every invoke calls f() anew, and super(0) matches Function0's
 * zero arity.
 */
final class PaymentSourceSubjectFactory extends Lambda<h.b.h0.a<PaymentSource>> implements Function0<h.b.h0.a<PaymentSource>> {
    public static final PaymentSourceSubjectFactory INSTANCE = new PaymentSourceSubjectFactory();

    PaymentSourceSubjectFactory() {
        super(0);
    }

    @Override
    public final h.b.h0.a<PaymentSource> invoke() {
        return h.b.h0.a.f();
    }
}
