/*
 * Binds ordering data holders to an OrderingView2. Only the QikServeDataHolder path touches the
 * view directly. Every other callback forwards to the RetailerOrderingBinderDefaults helper of the
 * same name, passing this presenter, so its effect is whatever that helper does. The view and
 * resource provider are fixed at construction and are the only state.
 */
package com.norrarex.norrarex.retailer.ordering;

public final class OrderingPresenter2 implements RetailerOrderingBinder {

    private final OrderingView2 view;
    private final ResourceProvider resourceProvider;

    public OrderingPresenter2(OrderingView2 view, ResourceProvider resourceProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onMenuOrderingHolder(MenuOrderingDataHolder ordering) {
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onMenuOrderingHolder(this, ordering);
    }

    @Override
    public void clear() {
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.clear(this);
    }

    @Override
    public void onOrderAhead(PreODayHolder ordering) {
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onOrderAhead(this, ordering);
    }

    /**
     * Sets the title resource and subtitle from the provider, then passes the funding and
     * phone-verification flags, the provider itself and the retailer id to the view. A null from
     * getRetailer() throws NullPointerException here.
     */
    @Override
    public void onOrderSelection(QikServeDataHolder ordering) {
        view.setTitleRes(resourceProvider.getTitleRes());
        view.setSubtitle(resourceProvider.getSubtitle());
        view.showRetailerInfo(ordering.getHasFunding(), ordering.isPhoneVerified(), resourceProvider, ordering.getRetailer().getRetailerId());
    }

    @Override
    public void onTableOrdering(RetailerOrderingFullWidthDataHolder ordering) {
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onTableOrdering(this, ordering);
    }

    @Override
    public void onError(ErrorOrderingDataHolder ordering) {
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onError(this, ordering);
    }

    @Override
    public void onMenuOrdering(PartnerOrderingHolder ordering) {
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onMenuOrdering(this, ordering);
    }

    @Override
    public void onShopOnlineOrdering(ShopOnlineDataHolder ordering) {
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onShopOnlineOrdering(this, ordering);
    }
}
