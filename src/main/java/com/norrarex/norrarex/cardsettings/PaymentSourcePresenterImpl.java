/*
 * Loads a PaymentSource from PaymentCardsSource each time loadPaymentSource is called and shows
 * its cards on a PaymentSourceView. The stream is bound to the lifecycle observable through
 * RxUtils, and the subscription goes into the base presenter's disposables list. Success chooses
 * between a card list and an empty state; failure reaches the view only as a non-null message.
 */
package com.norrarex.norrarex.cardsettings;

import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public final class PaymentSourcePresenterImpl extends BasePresenter implements PaymentSourcePresenter {

    private final Observable<LifecycleEvent> lifecycle;
    private final PaymentSourceView view;
    private final PaymentCardsSource cardInteractor;

    @Inject
    public PaymentSourcePresenterImpl(Observable<LifecycleEvent> lifecycle,
                                      PaymentSourceView view,
                                      PaymentCardsSource cardInteractor) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.cardInteractor = cardInteractor;
    }

    @Override
    public void loadPaymentSource() {
        Disposable subscription = RxUtils.bindToLifecycle(cardInteractor.getPaymentSource(), getLifecycle())
                .subscribe(new Consumer<PaymentSource>() {
                    @Override
                    public final void accept(PaymentSource source) {
                        // Emptiness is tested on the unfiltered list, so any non-empty source
                        // leads to showCards with the source's card limit and whatever
                        // filterPaymentCards returns; only a source with no cards at all leads to
                        // showNoCards.
                        if (!source.getCards().isEmpty()) {
                            view.showCards(source.getMaxCardsNumber(), PaymentCardKt.filterPaymentCards(source.getCards()));
                        } else {
                            view.showNoCards();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        String message = it.getMessage();
                        // A failure with a null message produces no view call.
                        if (message != null) {
                            view.showErrorMessage(message);
                        }
                    }
                });
        List<Disposable> list = getDisposables();
        list.add(subscription);
    }


    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public PaymentSourceView getView() {
        return this.view;
    }

}
