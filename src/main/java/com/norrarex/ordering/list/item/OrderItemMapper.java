/*
 * Converts order records into LiveOrderItem rows. A configuration flag chooses whether the row
 * header names the retailer or the outlet, and a status text provider supplies the body. convert
 * maps a whole list in order, and toItem maps a single order, so each output index matches its
 * input index.
 */
package com.norrarex.ordering.list.item;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.ordering.OrderStatusTextProvider;
import com.norrarex.norrarex.ListConverter;
import com.norrarex.norrarex.location.AppConfigService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OrderItemMapper implements ListConverter {
    private final AppConfigService appConfig;
    private final OrderStatusTextProvider orderStatusStrings;

    @Inject
    public OrderItemMapper(AppConfigService appConfig, OrderStatusTextProvider orderStatusStringsProvider) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(orderStatusStringsProvider, "orderStatusStringsProvider");
        this.appConfig = appConfig;
        this.orderStatusStrings = orderStatusStringsProvider;
    }

    @Override
    public List convert(List from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // Pre-sizes the result to the input's size, which is known because the input is a
        // Collection.
        ArrayList<LiveOrderItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from, 10));
        for (Object orderListOrder : from) {
            // Each element is cast to OrderListOrder, so a list holding any other type fails with
            // ClassCastException.
            arrayList.add(toItem((OrderListOrder) orderListOrder));
        }
        return arrayList;
    }

    public LiveOrderItem toItem(OrderListOrder orderListOrder) {
        Intrinsics.checkNotNullParameter(orderListOrder, "from");
        // If shouldShowRetailerName() is true, the header is the outlet's retailer name; otherwise
        // it is the outlet's own name. The body comes from orderStatusText, and the row keeps the
        // order's id.
        return new LiveOrderItem(this.appConfig.shouldShowRetailerName() ? orderListOrder.getOutlet().getRetailer().getName() : orderListOrder.getOutlet().getName(), this.orderStatusStrings.orderStatusText(orderListOrder), orderListOrder.getId());
    }
}
