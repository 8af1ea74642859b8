/*
 * Loads orders from the repository and, when any exist, has the view show a banner with count
 * text, names and a tap action that logs an analytics event and navigates. loadOrders binds the
 * fetch to the lifecycle stream and keeps its subscription in the base presenter's disposables
 * list. subscribeToRefresh calls loadOrders again on each repository refresh signal. dispose
 * releases only the repository's own subscription.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.norrarex.nav.destination.OrderReturnSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OrdersPresenterImpl extends BasePresenter implements OrdersPresenter {

    private final OrdersView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final OrdersRepository repository;
    private final OrderBannerTextProvider textProvider;
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings analyticsString;

    @Inject
    public OrdersPresenterImpl(OrdersView view, Observable<LifecycleEvent> lifecycle, OrdersRepository repository,
                               OrderBannerTextProvider textProvider, AnalyticsTracker analytics,
                               AnalyticsStrings analyticsString) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(textProvider, "textProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(analyticsString, "analyticsString");
        this.view = view;
        this.lifecycle = lifecycle;
        this.repository = repository;
        this.textProvider = textProvider;
        this.analytics = analytics;
        this.analyticsString = analyticsString;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public OrdersView getView() {
        return this.view;
    }

    private void displayOrders(List<OrderListOrder> orders) {
        // With no orders nothing is sent to the view, so whatever the banner showed before stays
        // as it was.
        if (!orders.isEmpty()) {
            // Text is set before the container is shown, and the tap action is attached last.
            getView().showBannerText(this.textProvider.buildBannerText(orders));
            getView().showBannerContainer();
            showOrdersBanner(orders);
        }
    }

    // A single order opens directly; several orders open the orders list
    private void showOrdersBanner(List<OrderListOrder> orders) {
        getView().showBannerAction(() -> {
            // The event is logged on every tap, before either navigation.
            OrdersPresenterImpl.this.analytics.logMessageEvent(OrdersPresenterImpl.this.analyticsString.getAnalyticsSourceValBanner());
            if (orders.size() != 1) {
                OrdersPresenterImpl.this.getView().showOrdersList();
            } else {
                // first() cannot throw here because displayOrders only reaches this with a
                // non-empty list.
                OrdersPresenterImpl.this.getView().showOrderBanner(kotlin.collections.CollectionsKt.first(orders).getId(), OrderReturnSource.ORDER_BANNER);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadOrders() {
        // The true flag asks for a loading indicator. Fetch errors go to IgnoreErrorConsumer, so a
        // failed load leaves the view unchanged.
        io.reactivex.disposables.Disposable disposable = RxUtils.bindToLifecycle(repository.getOrders(true), getLifecycle())
                .subscribe(
                        new io.reactivex.functions.Consumer<DataOrdersList>() {
                            @Override
                            public final void accept(DataOrdersList it) {
                                OrdersPresenterImpl.this.displayOrders(it.getOrders());
                            }
                        },
                        IgnoreErrorConsumer.INSTANCE
                );
        List<io.reactivex.disposables.Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Only the repository's cache subscription is released here; the subscriptions in
        // getDisposables() are not touched.
        this.repository.dispose();
    }

    @Override
    public void subscribeToRefresh() {
        // The emitted Boolean is ignored. Each signal starts a new load and adds one more
        // disposable to the list.
        io.reactivex.disposables.Disposable disposable = this.repository.observeRefresh().subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                OrdersPresenterImpl.this.loadOrders();
            }
        });
        List<io.reactivex.disposables.Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }
}
