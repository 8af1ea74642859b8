/*
 * Passes order requests straight to OrderService2. It also relays the shared AppDataCache string
 * stream as refresh signals, which callers receive through observeRefresh.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersRepositoryImpl implements OrdersRepository {
    private final OrderService2 orderingRequester;
    /**
     * A PublishSubject does not replay, so signals emitted before a subscriber arrives are lost to
     * it.
     */
    private final io.reactivex.subjects.PublishSubject<Boolean> ordersSubject;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    @Inject
    public OrdersRepositoryImpl(OrderService2 orderingRequester) {
        Intrinsics.checkNotNullParameter(orderingRequester, "orderingRequester");
        this.orderingRequester = orderingRequester;
        io.reactivex.subjects.PublishSubject<Boolean> subject = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create()");
        this.ordersSubject = subject;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Every non-null value emitted by the cache triggers a refresh
        this.disposables.add(AppDataCache.INSTANCE.getStringSubject().subscribe(new io.reactivex.functions.Consumer<String>() {
            @Override
            public final void accept(String value) {
                if (value != null) {
                    OrdersRepositoryImpl.this.ordersSubject.onNext(Boolean.TRUE);
                }
            }
        }));
    }

    @Override
    public Observable<DataOrdersList> getOrders(boolean showLoadingIndicator) {
        return this.orderingRequester.getOrders(showLoadingIndicator);
    }

    @Override
    public Observable<Boolean> observeRefresh() {
        return this.ordersSubject;
    }

    @Override
    public void dispose() {
        // A disposed CompositeDisposable cannot be reused, so this instance sends no further
        // refresh signals.
        this.disposables.dispose();
    }
}
