/*
 * Presenter contract for the orders banner: load, refresh subscription and release.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface OrdersPresenter extends BasePresenter2<OrdersView> {
    void loadOrders();

    void dispose();

    void subscribeToRefresh();
}
