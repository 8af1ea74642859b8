package com.norrarex.wallet.bottomsheet;

import h.b.l_2;

/**
 * Both implementations replace a failure with a fallback event of their own.
 */
public interface WalletEventSource {
    l_2<WalletViewEvent> getEvents();
}
