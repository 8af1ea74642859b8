/*
 * Presenter for the shop-online row. Of the visited ordering kinds, only shop-online data changes
 * the view; every other kind only gets the null check from the defaults helper. When a URL is
 * present, it sets the label, icon and click binding from the resource provider and the holder's
 * retailer. Without a URL it leaves the view untouched.
 */
package com.norrarex.norrarex.retailer.ordering;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingPresenter implements RetailerOrderingBinder {
    private final ResourceProvider resourceProvider;
    private final OrderingRetailerView view;

    public RetailerOrderingPresenter(OrderingRetailerView view, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.view = view;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onShopOnlineOrdering(ShopOnlineDataHolder orderingHolder) {
        Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        String shopOnlineUrl = orderingHolder.getShopOnlineUrl();
        // A null URL skips every view call, so a recycled view keeps whatever label, icon and
        // click listener it had before.
        if (shopOnlineUrl != null) {
            this.view.setLabel(this.resourceProvider.getShopOnlineLabel());
            this.view.setIcon(this.resourceProvider.getShopOnlineIcon());
            OrderingRetailerView orderingRetailerView = this.view;
            String actionBarName = this.resourceProvider.getShopOnlineAnalyticsAction();
            String name = orderingHolder.getRetailer().getName();
            // A null retailer name becomes the empty string, because bindShopOnline rejects null
            // names. The analytics action string comes from the resource provider.
            orderingRetailerView.bindShopOnline(shopOnlineUrl, actionBarName, name != null ? name : "", orderingHolder.getRetailer().getRetailerId());
        }
    }

    @Override
    public void onError(ErrorOrderingDataHolder errorDataHolder) {
        Intrinsics.checkNotNullParameter(errorDataHolder, "errorDataHolder");
        // The helper repeats the null check done above and adds nothing else, so error data draws
        // nothing here.
        RetailerOrderingBinderDefaults.onError(this, errorDataHolder);
    }

    @Override
    public void onMenuOrdering(PartnerOrderingHolder orderingHolder) {
        Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinderDefaults.onMenuOrdering(this, orderingHolder);
    }

    @Override
    public void onOrderAhead(PreODayHolder orderingHolder) {
        Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinderDefaults.onOrderAhead(this, orderingHolder);
    }

    @Override
    public void onOrderSelection(QikServeDataHolder orderingHolder) {
        Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinderDefaults.onOrderSelection(this, orderingHolder);
    }

    @Override
    public void onTableOrdering(RetailerOrderingFullWidthDataHolder orderingHolder) {
        Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinderDefaults.onTableOrdering(this, orderingHolder);
    }

    @Override
    public void onMenuOrderingHolder(MenuOrderingDataHolder orderingHolder) {
        Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinderDefaults.onMenuOrderingHolder(this, orderingHolder);
    }

    @Override
    public void clear() {
        // There is no state to release: the view and resource provider are final and kept for the
        // presenter's whole life.
        RetailerOrderingBinderDefaults.clear(this);
    }
}
