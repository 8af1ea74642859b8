package com.norrarex.norrarex.orders;

/**
 * Swallows errors with no logging and no feedback to the user.
 */
final class IgnoreErrorConsumer<T> implements h.b.b0.f_2<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
