/*
 * Declares the live-orders presenter's two entry points: the first load and refresh handling.
 */
package com.norrarex.ordering.liveorders;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface LiveOrdersPresenter extends BasePresenter2<LiveOrdersView> {
    void loadOrders();

    void onRefresh();
}
