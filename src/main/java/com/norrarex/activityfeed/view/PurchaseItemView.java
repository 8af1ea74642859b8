/*
 * Declares what a purchase row can display: icon, title, accent colour, the purchase or its
 * reversal, purchase type, messages, and prices with separate currency symbols.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;

public interface PurchaseItemView {

    void setIcon(int iconRes);

    void setTitle(String title);

    void setAccentColor(int accentColor);

    void showPurchaseTitle(int titleRes);

    void showSubtitle(String subtitle);

    void showPurchase(PurchasedPayload purchasedPayload);

    void showPurchaseType(Activity.InAppPurchaseType purchaseType);

    void showReversed(ReversedPayload reversedPayload);

    void showMessageRes(int messageRes);

    /**
     * Amounts here are doubles paired with a currency symbol, unlike the int saving amount on
     * VoucherItemView.
     */
    void showPrice(String currencySymbol, double price);

    void showPurchaseAmount(String currencySymbol, double purchaseAmount);

    void clearSavings();

    void hideSavings();
}
