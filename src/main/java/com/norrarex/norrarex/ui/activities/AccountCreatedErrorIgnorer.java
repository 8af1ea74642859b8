/*
 * Error handler for the account-created analytics lookup that swallows every throwable, so a
 * failed retailer-space read logs nothing.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class AccountCreatedErrorIgnorer implements Consumer<Throwable> {
    public static final AccountCreatedErrorIgnorer INSTANCE = new AccountCreatedErrorIgnorer();

    AccountCreatedErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}
