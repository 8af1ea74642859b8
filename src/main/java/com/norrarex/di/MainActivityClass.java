/*
 * Kotlin zero-argument function singleton that returns the MainActivity class each time it is
 * invoked.
 */
package com.norrarex.di;

import com.norrarex.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainActivityClass extends Lambda<Class<?>> implements Function0<Class<?>> {
    public static final MainActivityClass INSTANCE = new MainActivityClass();

    @Override
    public final Class<?> invoke() {
        return MainActivity.class;
    }

    MainActivityClass() {
        // An arity of 0 matches Function0.
        super(0);
    }
}
