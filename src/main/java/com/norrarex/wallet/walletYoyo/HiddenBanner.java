/*
 * Banner state without data, shared through its single instance.
 */
package com.norrarex.wallet.walletYoyo;

public final class HiddenBanner extends Banner {
    public static final HiddenBanner instance = new HiddenBanner();

    private HiddenBanner() {
        super(null);
    }
}
