/*
 * Exposes the private string constant Bonus through a static getter.
 */
package com.norrarex.lib.io.model.yoyo;

public final class DetailedTransactionKt {

    private static final String BONUS_STAMP = "Bonus";

    public static final String getBONUS_STAMP() {
        return BONUS_STAMP;
    }
}
