/*
 * Presenter for the card-link screen that ends the flow on its view. It keeps only the injected
 * view; finish() is its single action and calls two view callbacks in a fixed order.
 */
package com.norrarex.norrarex.mvp.cardlink;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class CardLinkPresenterImpl extends BasePresenter implements CardLinkPresenter {
    private final CardLinkView view;

    @Inject
    public CardLinkPresenterImpl(Observable<LifecycleEvent> lifecycle, CardLinkView view) {
        this.view = view;
    }

    public CardLinkView getView() {
        return view;
    }

    @Override
    public void finish() {
        // The acknowledgement is sent before the finish callback, so the view can react to it
        // before it closes.
        getView().onAcknowledged();
        getView().onFinished();
    }
}
