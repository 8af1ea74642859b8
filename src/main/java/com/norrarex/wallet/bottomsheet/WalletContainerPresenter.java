/*
 * Container presenter contract; subscribe starts listening for wallet routing events.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface WalletContainerPresenter extends BasePresenter2<WalletContainerView> {
    void subscribe();
}
