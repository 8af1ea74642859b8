/*
 * Display operations the offer detail presenter drives. These cover text, image, badge, date and
 * section updates, and the view also carries the shared loading and error contracts.
 */
package com.norrarex.norrarex.offerdetail;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.Date;

public interface OfferDetailView extends LoadingView2, ErrorView, LoadingView {
    void hidePbbaBadge();

    void showDescription(String description);

    /**
     * Called only for ticket offers, and only when they carry an event date.
     */
    void showEventDate(Date date);

    void showIapDetails(InAppPurchase inAppPurchase);

    void showName(String name);

    void showOfferDetails(InAppPurchase inAppPurchase);

    void showOfferSummary(InAppPurchase inAppPurchase);

    void showPbbaBadge();

    void showSecondaryImage(String secondaryImage);

    void showTicketDetails(InAppPurchase inAppPurchase);
}
