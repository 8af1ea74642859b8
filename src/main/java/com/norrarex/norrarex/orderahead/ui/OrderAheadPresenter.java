/*
 * Fetches an order-ahead URL for a retailer and hands it to OrderAheadScreen, or shows an error
 * message there. getUrl picks one of two request paths by DayPeriod. One path gets an order token
 * and then the ordering data for that token. The other makes a single status request that also
 * takes the card id. Both paths wrap the first request with RxUtils.bindToLifecycle, use the same
 * rule to turn errors into messages, and add their subscription to the base presenter's
 * disposables list.
 */
package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.norrarex.ordering.DayPeriod;
import com.norrarex.norrarex.ordering.DayPeriodKt;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAheadPresenter extends BasePresenter implements OrderAheadView {

    private final Observable<LifecycleEvent> lifecycle;
    private final OrderAheadScreen view;
    private final OrderService2 orderingRequester;
    private final MessageBuilder messageBuilder;

    @Inject
    public OrderAheadPresenter(Observable<LifecycleEvent> lifecycle, OrderAheadScreen orderAheadScreen, OrderService2 orderService2, MessageBuilder messageBuilder) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(orderAheadScreen, "view");
        Intrinsics.checkNotNullParameter(orderService2, "orderingRequester");
        Intrinsics.checkNotNullParameter(messageBuilder, "messageBuilder");
        this.lifecycle = lifecycle;
        this.view = orderAheadScreen;
        this.orderingRequester = orderService2;
        this.messageBuilder = messageBuilder;
    }

    /**
     * Two-step path: flatMap passes the token emitted by getOrderToken to getOrderingData, so the
     * ordering request starts only after a token arrives. Its emission is the link that is shown.
     */
    private final void fetchOrderAhead(int retailerId) {
        Disposable disposable = RxUtils.bindToLifecycle(this.orderingRequester.getOrderToken(retailerId), getLifecycle(), getView()).flatMap(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return this.orderingRequester.getOrderingData(it);
        }).subscribe(link -> {
            OrderAheadScreen screen = getView();
            Intrinsics.checkNotNullExpressionValue(link, "it");
            screen.showLink(link);
        }, throwable -> {
            ErrorView errorView = getView();
            // Only a YoyoException with a non-null message keeps its own text; any other error is
            // set to null here. For example, YoyoException("Store closed") shows "Store closed",
            // while an IOException shows the generic message from MessageBuilder.
            if (!(throwable instanceof YoyoException && throwable.getMessage() != null)) {
                throwable = null;
            }
            String message;
            if (throwable == null || (message = throwable.getMessage()) == null) {
                message = this.messageBuilder.getGenericErrorMessage();
            }
            errorView.showError(message);
        });
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Single-request path: getOrderStatus receives both retailerId and cardId, and its emission is
     * shown directly. Errors use the same message rule as fetchOrderAhead.
     */
    private final void fetchOrderAheadWithCode(int retailerId, String cardId) {
        Disposable disposable = RxUtils.bindToLifecycle(this.orderingRequester.getOrderStatus(retailerId, cardId), getLifecycle(), getView()).subscribe(link -> {
            OrderAheadScreen screen = getView();
            Intrinsics.checkNotNullExpressionValue(link, "it");
            screen.showLink(link);
        }, throwable -> {
            ErrorView errorView = getView();
            if (!(throwable instanceof YoyoException && throwable.getMessage() != null)) {
                throwable = null;
            }
            String message;
            if (throwable == null || (message = throwable.getMessage()) == null) {
                message = this.messageBuilder.getGenericErrorMessage();
            }
            errorView.showError(message);
        });
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public OrderAheadScreen getView() {
        return this.view;
    }

    @Override public void getUrl(DayPeriod dayPeriod, int retailerId, String cardId) {
        Intrinsics.checkNotNullParameter(dayPeriod, "orderAheadType");
        // cardId is used only on the code path. Other periods ignore it.
        if (DayPeriodKt.isPreODay(dayPeriod)) {
            fetchOrderAheadWithCode(retailerId, cardId);
        } else {
            fetchOrderAhead(retailerId);
        }
    }
}
