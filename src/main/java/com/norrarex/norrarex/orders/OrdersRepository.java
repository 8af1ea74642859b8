package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;

import h.b.l_2;

public interface OrdersRepository {
    /**
     * showLoadingIndicator is passed straight to the order service.
     */
    l_2<DataOrdersList> getOrders(boolean showLoadingIndicator);

    /**
     * Emits TRUE each time the orders should be reloaded.
     */
    l_2<Boolean> observeRefresh();

    void dispose();
}
