package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Category;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless factory shared as INSTANCE. Each invoke calls create() again, and super(0) gives the zero
 * arity.
 */
final class CategorySubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<Category>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<Category>>> {
    public static final CategorySubjectFactory INSTANCE = new CategorySubjectFactory();

    CategorySubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<Category>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
