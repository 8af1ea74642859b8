/*
 * Shared RxJava error consumer that discards every Throwable, so failed subscriptions end
 * silently.
 */
package com.norrarex.norrarex.orders;

final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
