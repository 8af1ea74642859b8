/*
 * Zero-argument function returning a new BehaviorSubject of module order type lists. The subject
 * stays empty until its first onNext, then replays the latest list to each later subscriber.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModuleOrderTypeSubjectFactory extends Lambda<BehaviorSubject<List<? extends ModuleOrderType>>> implements Function0<BehaviorSubject<List<? extends ModuleOrderType>>> {
    public static final ModuleOrderTypeSubjectFactory INSTANCE = new ModuleOrderTypeSubjectFactory();

    ModuleOrderTypeSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends ModuleOrderType>> invoke() {
        return BehaviorSubject.create();
    }
}
