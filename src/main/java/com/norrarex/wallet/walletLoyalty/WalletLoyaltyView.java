/*
 * Loading and retry display calls, on top of BasePresenter2 typed with LoyaltyCardView.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface WalletLoyaltyView extends BasePresenter2<LoyaltyCardView> {
    void hideLoading();

    void showLoading();

    void showRetry();
}
