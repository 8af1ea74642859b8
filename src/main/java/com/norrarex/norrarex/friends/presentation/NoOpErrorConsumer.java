package com.norrarex.norrarex.friends.presentation;

import h.b.b0.f_2;

/**
 * Error consumer that ignores the error.
 */
final class NoOpErrorConsumer<T> implements f_2<Throwable> {
    /**
     * One stateless instance is shared; the raw type lets it serve as the error callback of any
     * stream.
     */
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();


    @java.lang.Override()
    public final void accept(Throwable it) {
    }
}
