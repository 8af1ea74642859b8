package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless singleton factory. Every invoke calls create() anew, and super(0) matches Function0's
 * zero arity.
 */
final class TagSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<Tag>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<Tag>>> {
    public static final TagSubjectFactory INSTANCE = new TagSubjectFactory();

    TagSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<Tag>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
