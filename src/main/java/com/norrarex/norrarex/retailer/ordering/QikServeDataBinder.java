/*
 * Fills a RetailerOrderingView2 from a PreODayHolder. It sets the order-ahead icon and the PreODay
 * label from the resource provider. It then hands the holder's funding and phone flags, the
 * provider and the retailer's ID to bindRetailer, which decides what a tap does.
 */
package com.norrarex.norrarex.retailer.ordering;

import org.jetbrains.annotations.NotNull;

public final class QikServeDataBinder implements RetailerOrderingBinder {
    private final RetailerOrderingView2 view;
    private final ResourceProvider resourceProvider;

    public QikServeDataBinder(@NotNull RetailerOrderingView2 view, @NotNull ResourceProvider resourceProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onOrderAhead(@NotNull PreODayHolder orderingHolder) {
        view.setIcon(resourceProvider.getOrderAheadIcon());
        view.setLabel(resourceProvider.getPreODayLabel());
        view.bindRetailer(orderingHolder.getHasFunding(),
                orderingHolder.isPhoneVerified(),
                resourceProvider,
                orderingHolder.getRetailer().getRetailerId());
    }
}
