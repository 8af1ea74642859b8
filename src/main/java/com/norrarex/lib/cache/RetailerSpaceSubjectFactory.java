package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless factory shared through INSTANCE. Each invoke calls create() again, and super(0) states
 * the zero arity for Function0.
 */
final class RetailerSpaceSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>>> {
    public static final RetailerSpaceSubjectFactory INSTANCE = new RetailerSpaceSubjectFactory();

    RetailerSpaceSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
