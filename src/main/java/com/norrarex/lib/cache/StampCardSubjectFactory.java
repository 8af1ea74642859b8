package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless shared factory. Every invoke calls create() again, and super(0) declares the zero arity
 * that Function0 requires.
 */
final class StampCardSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<StampCard>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<StampCard>>> {
    public static final StampCardSubjectFactory INSTANCE = new StampCardSubjectFactory();

    StampCardSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<StampCard>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
