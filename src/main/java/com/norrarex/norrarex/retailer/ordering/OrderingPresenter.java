/*
 * Fills a full-width retailer ordering row from a data holder. onTableOrdering runs five present
 * steps in a fixed order against the shared view. Each step tests its own condition (menu type,
 * shop-online URL, pre-order or QikServe flag on the retailer, ordering partner) and, when it
 * holds, sets a title, an image and a click action. Labels, icons and analytics actions all come
 * from the ResourceProvider. The remaining binder callbacks only delegate to the interface's
 * default implementations.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

public final class OrderingPresenter implements RetailerOrderingBinder {
    private final RetailerOrderingView view;

    private final ResourceProvider resourceProvider;

    public OrderingPresenter(final RetailerOrderingView view, final ResourceProvider resourceProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.view = view;
        this.resourceProvider = resourceProvider;

    }

    /**
     * A null menu type leaves the view untouched, and UNKNOWN hides the item. Any other type shows
     * the item, then three switches pick the title, the image and the analytics action. A type
     * other than ORDER_AHEAD or ORDER_AT_TABLE therefore ends with a null title, image 0 and an
     * empty analytics string.
     */
    private void presentMenu(final RetailerOrderingFullWidthDataHolder holder) {
        MenuType type = holder.getMenuType();
        if(type != null) {
            if(type == MenuType.UNKNOWN) {
                view.hideItem();
            } else {
                String actionLabel = null;

                view.showItem();

                RetailerOrderingView retailerOrderingView;

                retailerOrderingView = view;
                switch(type) {

                    case ORDER_AHEAD:
                        // The collection label is used when the app config enables
                        // collection; otherwise the RBA collection label is used.
                        boolean collectionEnabled = holder.getAppConfigService().isCollectionEnabled();
                        actionLabel = collectionEnabled ? resourceProvider.getCollectionLabel() : resourceProvider.getRbaCollectionLabel();
                        break;

                    case ORDER_AT_TABLE:
                        actionLabel = resourceProvider.getOrderToTableLabel();
                        break;
                    default:
                }
                retailerOrderingView.setTitle(actionLabel);

                int imageId = 0;
                retailerOrderingView = view;
                switch(type) {

                    case ORDER_AHEAD:
                        imageId = resourceProvider.getOrderAheadIcon();
                        break;

                    case ORDER_AT_TABLE:
                        imageId = resourceProvider.getOrderToTableIcon();
                        break;
                    default:
                }
                retailerOrderingView.setImage(imageId);

                String analytics;
                analytics = "";
                switch(type) {

                    case ORDER_AHEAD:
                        analytics = resourceProvider.getOrderAheadAnalyticsAction();
                        break;

                    case ORDER_AT_TABLE:
                        analytics = resourceProvider.getOrderToTableAnalyticsAction();
                        break;
                    default:
                }
                retailerOrderingView = view;

                // A retailer without a name is passed as an empty string, so setMenuClick always
                // receives non-null action text.
                String actionText = holder.getRetailer().getName();
                if(actionText == null) {
                    actionText = "";
                }

                long retailerId = holder.getRetailer().getRetailerId();
                // For example, ORDER_AT_TABLE passes the type, the order-to-table analytics
                // action, the retailer name and the retailer id.
                retailerOrderingView.setMenuClick(type, analytics, actionText, retailerId);

            }
        }
    }

    /**
     * Runs last in onTableOrdering. When a partner is present, its delivery icon and partner
     * action text replace whatever earlier steps set.
     */
    private void presentOrderingPartner(final RetailerOrderingFullWidthDataHolder holder) {
        OrderingPartner partner = holder.getOrderingPartner();

        if(partner != null) {
            view.setImage(resourceProvider.getDeliveryIcon());
            view.setTitle(resourceProvider.getPartnerActionText(partner));
            showPartner(partner, holder.getRetailer());
        }
    }

    /**
     * Binds only retailers flagged for pre-order order-ahead. The card click receives the funding
     * and phone-verification flags, the resource provider and the retailer id.
     */
    private void presentPreODay(final RetailerOrderingFullWidthDataHolder holder) {
        if(RetailerSpaceExtKt.getHasPreODayOrderAhead(holder.getRetailer())) {

            view.setImage(resourceProvider.getOrderAheadIcon());
            view.setTitle(resourceProvider.getPreODayLabel());
            view.setCardClick(holder.getHasFunding(), holder.isPhoneVerified(), resourceProvider, holder.getRetailer().getRetailerId());

        }
    }

    /**
     * Uses the same icon and label as presentPreODay but is driven by the QikServe flag and binds
     * setOtherClick instead of setCardClick.
     */
    private void presentQikServe(final RetailerOrderingFullWidthDataHolder holder) {
        if(RetailerSpaceExtKt.getHasQikServeOrderAhead(holder.getRetailer())) {

            view.setImage(resourceProvider.getOrderAheadIcon());
            view.setTitle(resourceProvider.getPreODayLabel());
            view.setOtherClick(holder.getHasFunding(), holder.isPhoneVerified(), resourceProvider, holder.getRetailer().getRetailerId());

        }
    }

    /**
     * Binds only when the holder has a shop-online URL. Title and icon are set before the click,
     * which receives the URL, the analytics action, the name (empty when null) and the retailer
     * id.
     */
    private void presentShopOnline(final RetailerOrderingFullWidthDataHolder onlineHolder) {
        String url = onlineHolder.getShopOnlineUrl();

        if(url != null) {
            view.setTitle(resourceProvider.getShopOnlineLabel());
            view.setImage(resourceProvider.getShopOnlineIcon());
            RetailerOrderingView retailerOrderingView = view;
            String analytics = resourceProvider.getShopOnlineAnalyticsAction();

            String actionText = onlineHolder.getRetailer().getName();
            if(actionText == null) {
                actionText = "";
            }

            long retailerId = onlineHolder.getRetailer().getRetailerId();
            retailerOrderingView.setShopOnline(url, analytics, actionText, retailerId);

        }
    }

    /**
     * Forwards the partner and retailer space to setPartnerClick. presentOrderingPartner is its
     * only caller.
     */
    private void showPartner(OrderingPartner partner, RetailerSpace space) {
        view.setPartnerClick(partner, space);
    }

    /**
     * The shop-online, menu, error, pre-order, order-selection and menu-holder callbacks all
     * forward this presenter to RetailerOrderingBinderDefaults. Only onTableOrdering has logic of
     * its own here.
     */
    @Override
    public void onShopOnlineOrdering(ShopOnlineDataHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onShopOnlineOrdering(this, orderingHolder);
    }

    @Override
    public void onMenuOrdering(PartnerOrderingHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onMenuOrdering(this, orderingHolder);
    }

    @Override
    public void onError(ErrorOrderingDataHolder errorDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDataHolder, "errorDataHolder");
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onError(this, errorDataHolder);
    }

    /**
     * Binds every ordering option the holder offers; later options overwrite the title and image of earlier ones.
     */
    @Override
    public void onTableOrdering(RetailerOrderingFullWidthDataHolder orderingHolder) {
        // Example: an ORDER_AHEAD menu together with an ordering partner first sets the collection
        // (or RBA collection) label and the order-ahead icon. The partner's action text and
        // delivery icon then replace them, although both setMenuClick and setPartnerClick have
        // been called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        presentMenu(orderingHolder);
        presentShopOnline(orderingHolder);
        presentPreODay(orderingHolder);
        presentQikServe(orderingHolder);
        presentOrderingPartner(orderingHolder);
    }

    @Override
    public void clear() {
        // The presenter's fields are final and it holds no mutable state, so clearing is left
        // entirely to the interface default.
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.clear(this);
    }

    @Override
    public void onOrderAhead(PreODayHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onOrderAhead(this, orderingHolder);
    }

    @Override
    public void onOrderSelection(QikServeDataHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onOrderSelection(this, orderingHolder);
    }

    @Override
    public void onMenuOrderingHolder(MenuOrderingDataHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingHolder, "orderingHolder");
        RetailerOrderingBinder.RetailerOrderingBinderDefaults.onMenuOrderingHolder(this, orderingHolder);
    }

}
