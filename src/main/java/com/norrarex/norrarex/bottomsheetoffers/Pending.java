/*
 * Data-free PurchaseState singleton; the private constructor leaves INSTANCE as the only value.
 */
package com.norrarex.norrarex.bottomsheetoffers;

public final class Pending extends PurchaseState {
    public static final Pending INSTANCE = new Pending();

    private Pending() {
        super(null);
    }
}
