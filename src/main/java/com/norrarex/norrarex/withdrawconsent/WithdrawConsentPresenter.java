/*
 * Presenter contract; loadLoyaltyData fetches the user's loyalty holdings for the view.
 */
package com.norrarex.norrarex.withdrawconsent;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface WithdrawConsentPresenter extends BasePresenter2<WithdrawConsentView> {
    void loadLoyaltyData();
}
