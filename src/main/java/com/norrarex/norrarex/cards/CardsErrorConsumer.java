package com.norrarex.norrarex.cards;

import io.reactivex.functions.Consumer;

// Errors while loading payment cards are ignored.
final class CardsErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * Shared stateless instance; an error ends the subscription without notifying the view.
     */
    public static final CardsErrorConsumer instance = new CardsErrorConsumer();

    CardsErrorConsumer() {}

    @Override
    public final void accept(Throwable it) {
    }
}
