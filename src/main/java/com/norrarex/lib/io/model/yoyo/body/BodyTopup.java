/*
 * Request body for a top-up amount in a given currency.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class BodyTopup {
    @Expose
    private final double amount;
    @Expose
    private final String currency;

    /**
     * Takes currency before amount. currency must be non-null, and amount is stored as a double
     * with no range check.
     */
    public BodyTopup(String currency, double amount) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.currency = currency;
        this.amount = amount;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
