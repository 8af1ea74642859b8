/*
 * Turns a list of orders into the banner's two strings. The first is a header with the order count
 * in the matching plural form. The second is a ", "-joined list of names, one per order, taken
 * from the retailer or the outlet according to an app-config flag.
 */
package com.norrarex.norrarex.orders;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.OrderOutletInfo;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.AppConfigService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class OrderBannerTextProviderImpl implements OrderBannerTextProvider {
    private final AppConfigService appConfig;
    private final Context context;

    public OrderBannerTextProviderImpl(AppConfigService appConfig, Context context) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(context, "context");
        this.appConfig = appConfig;
        this.context = context;
    }

    @Override
    public Pair<String, String> buildBannerText(List<OrderListOrder> orders) {
        String outletName;
        Intrinsics.checkNotNullParameter(orders, "orders");
        // The count both picks the plural form and fills its format placeholder.
        String quantityString = this.context.getResources().getQuantityString(R.plurals.live_orders_banner_header, orders.size(), new Object[]{Integer.valueOf(orders.size())});
        Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua…orders.size, orders.size)");
        Collection outletNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(orders, 10));
        for (OrderListOrder order : orders) {
            OrderOutletInfo outlet = order.getOutlet();
            // The flag is read again for each order. Duplicate names are kept, so two orders at
            // outlet "A" give "A, A".
            if (this.appConfig.shouldUseRetailerName()) {
                outletName = outlet.getRetailer().getName();
            } else {
                outletName = outlet.getName();
            }
            outletNames.add(outletName);
        }
        // An empty list still returns a header for zero orders, with an empty name string.
        return TuplesKt.to(quantityString, CollectionsKt.joinToString(outletNames, ", ", "", "", -1, "...", null));
    }
}
