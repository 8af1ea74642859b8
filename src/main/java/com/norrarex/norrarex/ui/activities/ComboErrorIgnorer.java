/*
 * Swallows every error from the badge-count stream, so a failure leaves the badges as they were.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class ComboErrorIgnorer implements Consumer<Throwable> {
    public static final ComboErrorIgnorer INSTANCE = new ComboErrorIgnorer();

    ComboErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}
