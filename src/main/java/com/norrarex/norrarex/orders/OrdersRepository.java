/*
 * Source of order lists plus a stream signalling when they should be reloaded.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;

import io.reactivex.Observable;

public interface OrdersRepository {
    Observable<DataOrdersList> getOrders(boolean showLoadingIndicator);

    Observable<Boolean> observeRefresh();

    void dispose();
}
