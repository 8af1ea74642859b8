/*
 * Actions the wallet screen asks of its presenter, which answers through WalletView.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface WalletPresenter extends BasePresenter2<WalletView> {
    void loadBalance();

    void loadWalletCard();

    void showCardSwitcher();

    void startBarcodeTimer();
}
