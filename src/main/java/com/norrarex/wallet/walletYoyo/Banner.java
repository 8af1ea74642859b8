/*
 * Base of the wallet banner states; subclasses call the marker constructor with null.
 */
package com.norrarex.wallet.walletYoyo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Banner {
    private Banner() {
    }

    public Banner(DefaultConstructorMarker marker) {
        this();
    }
}
