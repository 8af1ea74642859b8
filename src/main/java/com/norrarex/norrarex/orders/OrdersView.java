/*
 * Display operations the orders presenter drives: banner text, container visibility, tap action,
 * and navigation to the list or one order.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.norrarex.nav.destination.OrderReturnSource;

import kotlin.Pair;
import kotlin.Unit;

public interface OrdersView {
    void showOrdersList();

    void showOrderBanner(String orderId, OrderReturnSource orderReturnSource);

    void showBannerAction(kotlin.jvm.functions.Function0<Unit> action);

    void showBannerContainer();

    void showBannerText(Pair<String, String> text);
}
