/*
 * Swallows every error from the support-request stream, so a failed lookup leaves the ticket badge
 * unchanged.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class ZendeskErrorIgnorer implements Consumer<Throwable> {
    public static final ZendeskErrorIgnorer INSTANCE = new ZendeskErrorIgnorer();

    ZendeskErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}
