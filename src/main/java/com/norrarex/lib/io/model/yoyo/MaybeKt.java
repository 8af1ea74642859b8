/*
 * Factory helpers for Maybe; someNullable picks None for null and Some otherwise, while some wraps
 * even a null item.
 */
package com.norrarex.lib.io.model.yoyo;

public final class MaybeKt {

    public static final <T> Maybe<T> none() {
        return new Maybe.None();
    }

    public static final <T> Maybe<T> some(T t) {
        return new Maybe.Some(t);
    }

    public static final <T> Maybe<T> someNullable(T t) {
        return t != null ? (Maybe<T>) new Maybe.Some(t) : (Maybe<T>) new Maybe.None();
    }
}
