package com.norrarex.wallet.bottomsheet;

import h.b.l_2;

/**
 * ZippedWalletEventSource reads both values, while WalletEventMapper reads only user details.
 */
public interface WalletInteractor {
    l_2<WalletUserDetails> getUserDetails();

    l_2<Boolean> getContentFlag();
}
