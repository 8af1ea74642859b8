/*
 * Zero-argument function that creates a fresh BehaviorSubject of menu lists. The subject has no
 * seed value, so subscribers see a list only after the first emission.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MenuSubjectFactory extends Lambda<BehaviorSubject<List<? extends Menu>>> implements Function0<BehaviorSubject<List<? extends Menu>>> {
    public static final MenuSubjectFactory INSTANCE = new MenuSubjectFactory();

    MenuSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends Menu>> invoke() {
        return BehaviorSubject.create();
    }
}
