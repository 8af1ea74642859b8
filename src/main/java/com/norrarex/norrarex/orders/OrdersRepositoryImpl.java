package com.norrarex.norrarex.orders;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;

import h.b.l_2;

import javax.inject.Inject;

import kotlin.a0.d.k_2;

public final class OrdersRepositoryImpl implements OrdersRepository {
    private final OrderService2 orderingRequester;
    /**
     * Fed only by the cache subscription set up in the constructor.
     */
    private final h.b.h0.b<Boolean> ordersSubject;
    private final h.b.a0.a disposables;

    @Inject
    public OrdersRepositoryImpl(OrderService2 orderingRequester) {
        k_2.f(orderingRequester, "orderingRequester");
        this.orderingRequester = orderingRequester;
        h.b.h0.b<Boolean> subject = h.b.h0.b.f();
        k_2.e(subject, "PublishSubject.create()");
        this.ordersSubject = subject;
        this.disposables = new h.b.a0.a();
        // Every non-null value emitted by the cache triggers a refresh
        this.disposables.b(AppDataCache.INSTANCE.getStringSubject().subscribe(new h.b.b0.f_2<String>() {
            @Override
            public final void accept(String str) {
                if (str != null) {
                    OrdersRepositoryImpl.this.ordersSubject.onNext(Boolean.TRUE);
                }
            }
        }));
    }

    @Override
    public l_2<DataOrdersList> getOrders(boolean showLoadingIndicator) {
        // No caching here, so every call is a new request to the service.
        return this.orderingRequester.getOrders(showLoadingIndicator);
    }

    @Override
    public l_2<Boolean> observeRefresh() {
        return this.ordersSubject;
    }

    @Override
    public void dispose() {
        // Ends the cache subscription. After this, observeRefresh never emits again.
        this.disposables.dispose();
    }
}
