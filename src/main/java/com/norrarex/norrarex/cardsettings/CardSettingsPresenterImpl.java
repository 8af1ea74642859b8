/*
 * Handles card settings actions by calling PaymentCardsSource and reporting outcomes to a
 * CardSettingsView. Both actions bind their stream to the lifecycle and to the view through
 * RxUtils, then keep the subscription in the base presenter's disposables list. On success the
 * view is told about data the caller passed in, not data from the emitted list. On failure only a
 * non-null throwable message reaches the view.
 */
package com.norrarex.norrarex.cardsettings;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public final class CardSettingsPresenterImpl extends BasePresenter implements CardSettingsPresenter {

    private final Observable<LifecycleEvent> lifecycle;
    private final CardSettingsView view;
    private final PaymentCardsSource cardInteractor;

    @Inject
    public CardSettingsPresenterImpl(Observable<LifecycleEvent> lifecycle,
                                     CardSettingsView view,
                                     PaymentCardsSource cardInteractor) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.cardInteractor = cardInteractor;
    }

    @Override
    public void renameCard(final String id, final String nickName) {
        // For each list emitted by updateNickname the view gets the nickname argument, e.g.
        // renameCard("7", "Work") reports "Work" whatever cards come back.
        Disposable subscription = RxUtils.bindToLifecycleAndView(cardInteractor.updateNickname(id, nickName), getLifecycle(), getView())
                .subscribe(new Consumer<List<PaymentCard>>() {
                    @Override
                    public final void accept(List<PaymentCard> cards) {
                        view.onCardRenamed(nickName);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        String message = it.getMessage();
                        // Errors whose message is null are dropped with no view update.
                        if (message != null) {
                            view.showErrorMessage(message);
                        }
                    }
                });
        List<Disposable> list = getDisposables();
        list.add(subscription);
    }

    @Override
    public void selectCard(final PaymentCard card) {
        // A null card fails on getId() before subscribing; the provider shown comes from the
        // argument card, once for each emitted list.
        Disposable subscription = RxUtils.bindToLifecycleAndView(cardInteractor.getPaymentCard(card.getId()), getLifecycle(), getView())
                .subscribe(new Consumer<List<PaymentCard>>() {
                    @Override
                    public final void accept(List<PaymentCard> cards) {
                        view.showPaymentProvider(card.getDigitalPaymentProvider());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        String message = it.getMessage();
                        // Same rule as renaming: a null message leaves the view unchanged.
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

    public CardSettingsView getView() {
        return this.view;
    }
}
