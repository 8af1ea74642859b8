/*
 * Callbacks through which the loyalty-card fragments drive their host: switch steps, show a
 * summary with card data and optional stats, start the scanner, navigate away and log analytics.
 * LoyaltySummaryActivity implements it, and DefaultImpls carries the default-argument bridge for
 * startCamera.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.ArrayList;

public interface LoyaltySummaryListener {

    void closeScreen();

    void openLoyaltyCard();

    void openDashboard();

    void showAddLoyaltyCard();

    void showAddGiftCard();

    void showSummaryWithCard(String loyaltyCardNumber, String loyaltyPinNumber);

    void showSummaryWithStats(String loyaltyCardNumber, String loyaltyPinNumber, ArrayList<RetailerLoyaltyStats> retailerLoyaltyStats);

    void startCamera(boolean isGiftCard);

    void trackButtonClick(String button);

    void trackMessage(String message);

    public final static class DefaultImpls {
        /**
         * Bit 1 of defaultsMask means the caller left out isGiftCard, which then becomes false;
         * for example, mask 1 with true still calls startCamera(false). A non-null superCall
         * throws UnsupportedOperationException.
         */
        public static void startCamera(LoyaltySummaryListener listener, boolean isGiftCard, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startCamera");
            } else {
                if ((defaultsMask & 1) != 0) {
                    isGiftCard = false;
                }

                listener.startCamera(isGiftCard);
            }
        }
    }
}
