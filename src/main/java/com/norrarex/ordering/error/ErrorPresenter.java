/*
 * Turns a Throwable into at most one ErrorView call. Checks run in a fixed order: invalid basket
 * items, store not accepting orders, ordering not supported, payment failed, unknown host, and
 * finally the raw message. The first check that matches decides the call, so an error that fits
 * several checks only reaches the earliest one. Some cases end with no view call at all.
 */
package com.norrarex.ordering.error;

import com.norrarex.lib.io.model.yoyo.InvalidBasketItem;
import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import java.net.UnknownHostException;

public final class ErrorPresenter extends BasePresenter implements ErrorHandler {
    private final ErrorView view;

    public ErrorPresenter(ErrorView view, Observable<LifecycleEvent> lifecycle) {
        this.view = view;
    }

    public ErrorView getView() {
        return this.view;
    }

    @Override
    public void onError(Throwable error) {
        if (YoyoErrorChecks.hasInvalidBasketItems(error)) {
            Iterable<InvalidBasketItem> extractInvalidBasketItems = YoyoErrorChecks.extractInvalidBasketItems(error);
            // If the error reports invalid items but none can be extracted, nothing is shown and
            // the later checks are not tried.
            if (extractInvalidBasketItems != null) {
                String descriptions = "";
                // Each description is followed by a newline, so items A and B give "A\nB\n" with a
                // trailing newline. An empty iterable yields an empty string, which is still
                // passed to the view.
                for (InvalidBasketItem item : extractInvalidBasketItems) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(descriptions);
                    sb.append(item.getDescription());
                    sb.append("\n");
                    descriptions = sb.toString();
                }
                getView().showInvalidBasketItems(descriptions);
            }
        } else if (YoyoErrorChecks.isStoreCurrentlyNotAcceptingOrders(error)) {
            getView().showSessionExpired();
        } else if (YoyoErrorChecks.isOrderingNotSupported(error)) {
            getView().showConnectionError();
        } else if (YoyoErrorChecks.isPaymentFailed(error)) {
            getView().showServerError();
        } else if (error instanceof UnknownHostException) {
            getView().showNoInternetError();
        } else {
            String message = error.getMessage();
            // An error without a message produces no view call.
            if (message != null) {
                getView().showErrorMessage(message);
            }
        }
    }
}
