/*
 * Maps load events onto a CardsScreen: a started load shows retry, a failed load shows empty, and
 * success shows content. No other state is kept apart from the view reference.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class GooglePayPresenter implements GooglePayView {
    private final CardsScreen view;

    @Inject
    public GooglePayPresenter(CardsScreen view, Observable<LifecycleEvent> lifecycle) {
        this.view = view;
    }

    @Override
    public void onLoadStarted() {
        this.getView().showRetry();
    }

    @Override
    public void onLoadFailed() {
        this.getView().showEmpty();
    }

    @Override
    public void onLoadSucceeded() {
        this.getView().showContent();
    }

    public CardsScreen getView() {
        return this.view;
    }
}
