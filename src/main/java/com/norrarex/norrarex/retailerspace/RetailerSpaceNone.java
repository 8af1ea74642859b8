/*
 * Stateless singleton case of SealedBase with no retailer space. Without an equals override,
 * instances compare by identity with INSTANCE.
 */
package com.norrarex.norrarex.retailerspace;

public final class RetailerSpaceNone extends SealedBase {
    public static final RetailerSpaceNone INSTANCE = new RetailerSpaceNone();

    private RetailerSpaceNone() {
        super(null);
    }
}
