package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless factory shared through INSTANCE. Each invoke calls f() again, and super(0) states
 * the zero arity for Function0.
 */
final class RetailerSpaceSubjectFactory extends Lambda<h.b.h0.a<List<RetailerSpace>>> implements Function0<h.b.h0.a<List<RetailerSpace>>> {
    public static final RetailerSpaceSubjectFactory INSTANCE = new RetailerSpaceSubjectFactory();

    RetailerSpaceSubjectFactory() {
        super(0);
    }

    @Override
    public final h.b.h0.a<List<RetailerSpace>> invoke() {
        return h.b.h0.a.f();
    }
}
