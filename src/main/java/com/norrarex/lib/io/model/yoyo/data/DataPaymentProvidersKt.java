/*
 * Defines five public string constants, each holding exactly its own name in upper case.
 */
package com.norrarex.lib.io.model.yoyo.data;

public final class DataPaymentProvidersKt {
    public static final String CHECKOUT = "CHECKOUT";
    public static final String JUDOPAY = "JUDOPAY";
    public static final String PCI_PROXY = "PCI_PROXY";
    public static final String STRIPE = "STRIPE";
    public static final String SWITCH = "SWITCH";
}
