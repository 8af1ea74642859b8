/*
 * Declares the operations a presenter bound to RedemptionView offers. These cover checking cards,
 * card expiry, support tickets and voucher prompts, and loading the retailer space. They also
 * collect badge counts, unopened entries and location state, track analytics and Google Pay
 * status, and add a Google Pay card. The three expiry checks each take the date the app was
 * opened.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

public interface PaymentView extends BasePresenter2<RedemptionView> {
    void checkSupportTickets();

    void checkCardsState(boolean isPesselEnabled);

    void openStartTab(boolean isPesselEnabled);

    void checkVoucherRedemptionPrompt();

    void collectLocationState();

    void checkExpiredCardsIfPaymentDisabled(Date appOpenedDate);

    void refreshAppStartData();

    void checkExpiredCardsIfPaymentEnabled(Date appOpenedDate);

    void trackAccountCreated(String buttonName);

    void openHelpCentre();

    void collectUnopenedEntries();

    void collectBadgeCounts();

    void checkExpiredCards(Date appOpenedDate);

    void loadRetailerSpace();

    void trackGooglePayStatus();

    void addGooglePayCard(BodyGooglePay googlePay);
}
