/*
 * Presenter contract for the about-loyalty screen: fetch or reuse a JWT for Google Pay.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface WalletAboutLoyaltyPresenter extends BasePresenter2<WalletAboutLoyaltyView> {
    void requestSaveJwt();
}
