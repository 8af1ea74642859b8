/*
 * Holds a list of in-app purchases and a tickets flag, hands the list to the list view on request,
 * and reports a screen view to the analytics tracker. setPurchases must run first for
 * sendPurchases and trackScreen to see real data; before that the list is empty.
 */
package com.norrarex.norrarex.purchases;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class InAppPurchasePresenter extends BasePresenter implements InAppPurchaseView {
    private final InAppPurchaseListView view;
    private final RegionAnalyticsTracker mixPanelService;
    private List<InAppPurchase> purchases;
    private boolean ticketsMode;

    @Inject
    public InAppPurchasePresenter(InAppPurchaseListView view, Observable<LifecycleEvent> lifecycle, RegionAnalyticsTracker mixPanelServiceInterface) {
        this.view = view;
        this.mixPanelService = mixPanelServiceInterface;
        this.purchases = CollectionsKt.emptyList();
    }

    @Override
    public void setPurchases(List<InAppPurchase> purchases, boolean ticketsMode) {
        // A null list keeps the previous one, which starts as the empty list, while the flag is
        // always replaced.
        if (purchases != null) {
            this.purchases = purchases;
        }

        this.ticketsMode = ticketsMode;
    }

    @Override
    public void sendPurchases() {
        this.getView().displayPurchases(this.purchases);
    }

    @Override
    public void trackScreen() {
        // Nothing is logged for an empty list. Otherwise the label is "Tickets for you" when
        // ticketsMode is true and "Offers for you" when it is false, sent with the first
        // purchase's retailer id.
        if (!this.purchases.isEmpty()) {
            this.mixPanelService.logScreenObject(this.ticketsMode ? "Tickets for you" : "Offers for you", this.purchases.get(0).getRetailerId());
        }

    }

    public InAppPurchaseListView getView() {
        return this.view;
    }
}
