/*
 * Zero-argument function that creates a new BehaviorSubject of discount lists. The subject has no
 * initial value, so a subscriber gets the most recent list only once one has been emitted.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DiscountSubjectFactory extends Lambda<BehaviorSubject<List<? extends Discount>>> implements Function0<BehaviorSubject<List<? extends Discount>>> {
    public static final DiscountSubjectFactory INSTANCE = new DiscountSubjectFactory();

    DiscountSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends Discount>> invoke() {
        return BehaviorSubject.create();
    }
}
