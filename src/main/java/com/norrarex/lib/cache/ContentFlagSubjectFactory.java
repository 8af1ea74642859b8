package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory with no state. Each invoke calls f() again, and super(0) declares the zero
 * arity that Function0 expects.
 */
final class ContentFlagSubjectFactory extends Lambda<h.b.h0.a<List<ContentFlag>>> implements Function0<h.b.h0.a<List<ContentFlag>>> {
    public static final ContentFlagSubjectFactory INSTANCE = new ContentFlagSubjectFactory();

    ContentFlagSubjectFactory() {
        super(0);
    }

    @Override
    public final h.b.h0.a<List<ContentFlag>> invoke() {
        return h.b.h0.a.f();
    }
}
