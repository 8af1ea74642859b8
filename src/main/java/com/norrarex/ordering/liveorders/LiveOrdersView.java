/*
 * Defines what the presenter can ask of the live-orders screen on top of LoadingView2: switching
 * between visible states, showing a titled message and handing over the rows to show.
 */
package com.norrarex.ordering.liveorders;

import com.norrarex.ordering.list.item.OrderListItem;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface LiveOrdersView extends LoadingView2 {
    void hideAllStates();

    void showOrdersContainer();

    void setOrderItems(List<? extends OrderListItem> list);

    void showMessage(OrderMessage orderMessage);

    void showNoOrders();

    void showOrders();
}
