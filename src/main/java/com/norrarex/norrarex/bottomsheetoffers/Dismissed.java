/*
 * Data-free PurchaseState singleton, reachable only through INSTANCE.
 */
package com.norrarex.norrarex.bottomsheetoffers;

public final class Dismissed extends PurchaseState {
    public static final Dismissed INSTANCE = new Dismissed();

    private Dismissed() {
        super(null);
    }
}
