/*
 * Contract for the texts on an order status screen. It covers fixed titles, labels and
 * descriptions, templates filled with an order number, a table number or a time pair, and
 * orderStatusText, which picks a title from an order's status.
 */
package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;

import kotlin.Pair;

public interface OrderStatusTextProvider {

    String orderStatusLabel();

    String completedTitle();

    String orderNumberText(String orderNumber);

    String collectionToTableLabel();

    String declinedTitle();

    String pendingTitle();

    String collectionLocationLabel();

    String collectionTableNumber(String tableNumber);

    String inPrepTitle();

    String orderStatusText(OrderListOrder order);

    String cancelledTitle();

    String readyTitle();

    String declinedDescription();

    String pendingDescription();

    String cancellationDescription();

    String collectionTimeText(Pair<String, String> timeBounds);

    String collectionTimeLabel();

    String orderNumberLabel();

    String atTablePendingDescription();
}
