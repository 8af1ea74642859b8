/*
 * Callbacks the presenter uses to show either the loyalty summary or the no-loyalty text.
 */
package com.norrarex.norrarex.withdrawconsent;

public interface WithdrawConsentView {
    void showLoyaltyDetails(int points, int stamps, int vouchers);

    void showNoLoyaltyDetails();
}
