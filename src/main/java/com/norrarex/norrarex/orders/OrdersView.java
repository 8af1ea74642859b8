package com.norrarex.norrarex.orders;

import com.norrarex.norrarex.nav.destination.OrderReturnSource;

import kotlin.m_2;
import kotlin.u;

public interface OrdersView {
    void showOrdersList();

    /**
     * orderId is the id of the only order when exactly one is live.
     */
    void showOrderBanner(String orderId, OrderReturnSource orderReturnSource);

    void showBannerAction(kotlin.a0.c.a<u> action);

    void showBannerContainer();

    void showBannerText(m_2<String, String> text);
}
