/*
 * Holds one public string constant whose value is nus-exclusive.
 */
package com.norrarex.lib.io.model.yoyo;

public final class InAppPurchaseKt {

    public static final String NUS_EXCLUSIVE = "nus-exclusive";
}
