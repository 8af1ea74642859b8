package com.norrarex.wallet.bottomsheet;

/**
 * Subclasses must use the marker constructor, since the no-argument one is private.
 */
public abstract class WalletViewEvent {
    private WalletViewEvent() {
    }

    // Subclasses pass null; the marker only keeps this constructor apart from the private one.
    public WalletViewEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
