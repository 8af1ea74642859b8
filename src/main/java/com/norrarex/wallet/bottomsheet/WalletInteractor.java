/*
 * Data source for the event sources: a stream of user details and a stream of content flags.
 */
package com.norrarex.wallet.bottomsheet;

import io.reactivex.Observable;

public interface WalletInteractor {
    Observable<WalletUserDetails> getUserDetails();

    Observable<Boolean> getContentFlag();
}
