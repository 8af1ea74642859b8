/*
 * Contract for turning a list of orders into a header string and a body string.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;

import java.util.List;

import kotlin.Pair;

public interface OrderBannerTextProvider {
    Pair<String, String> buildBannerText(List<OrderListOrder> list);
}
