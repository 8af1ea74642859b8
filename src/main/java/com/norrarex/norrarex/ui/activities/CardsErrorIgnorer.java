/*
 * Swallows every error from the one-time card read used for expired-card checks, so a failure
 * shows nothing.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class CardsErrorIgnorer implements Consumer<Throwable> {
    public static final CardsErrorIgnorer INSTANCE = new CardsErrorIgnorer();

    CardsErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}
