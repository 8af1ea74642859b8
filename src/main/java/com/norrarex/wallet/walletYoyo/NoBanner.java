/*
 * Another banner state without data, with one shared instance.
 */
package com.norrarex.wallet.walletYoyo;

public final class NoBanner extends Banner {
    public static final NoBanner instance = new NoBanner();

    private NoBanner() {
        super(null);
    }
}
