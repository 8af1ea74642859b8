/*
 * Marks a value as absent (None) or present (Some, which holds the item). The base constructor is
 * private, and the nested subclasses reach it through the public marker constructor, passing a
 * null marker.
 */
package com.norrarex.lib.io.model.yoyo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Maybe<T> {

    private Maybe() {
    }

    public Maybe(DefaultConstructorMarker marker) {
        this();
    }

    public static final class None<T> extends Maybe<T> {

        public None() {
            super(null);
        }
    }

    public static final class Some<T> extends Maybe<T> {
        private final T item;

        public Some(T t) {
            super(null);
            this.item = t;
        }

        public final T getItem() {
            return this.item;
        }
    }
}
