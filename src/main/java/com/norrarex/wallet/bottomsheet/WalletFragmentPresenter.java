/*
 * Presenter contract for the bottom-sheet fragment, handling taps on add card and on loyalty.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface WalletFragmentPresenter extends BasePresenter2<WalletFragmentView> {
    void onAddCardClicked();

    void onLoyaltyClicked();
}
