/*
 * Presents payment cards on a CardsView from a PaymentCardsSource, using RxJava streams bound to a
 * lifecycle observable through RxUtils. loadCards and deleteCard each subscribe to a source stream
 * and pass every emitted list to showCards, which shows its first card or the empty state.
 * Failures from both go to showError, which falls back to a default message when the throwable has
 * none. deleteCard also drives the view's loading indicator and logs an analytics event for each
 * emission. Each subscription is appended to the base presenter's disposables list.
 */
package com.norrarex.norrarex.cards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public final class CardsPresenterImpl extends BasePresenter implements CardsPresenter {

    /**
     * Lifecycle event stream that every subscription in this class is bound to through RxUtils.
     */
    private final Observable<LifecycleEvent> lifecycle;
    private final PaymentCardsSource cardInteractor;
    private final MessageBuilder messageBuilder;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsString;

    private final CardsView view;

    @Inject
    public CardsPresenterImpl(Observable<LifecycleEvent> lifecycle,
                              CardsView view,
                              PaymentCardsSource interactor,
                              MessageBuilder messageBuilder,
                              AnalyticsTracker analyticsServiceInterface,
                              AnalyticsStrings analyticsString) {

        this.lifecycle = lifecycle;
        this.view = view;
        this.cardInteractor = interactor;
        this.messageBuilder = messageBuilder;
        this.analyticsService = analyticsServiceInterface;
        this.analyticsString = analyticsString;
    }

    @Override
    public void deleteCard(final PaymentCard card) {
        // Fetches by the card's id, so a null card throws a NullPointerException here before
        // anything is subscribed.
        Disposable subscription = RxUtils.bindToLifecycle(cardInteractor.getPaymentCard(card.getId()), getLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        // Runs at subscription, so the loading indicator appears before the source
                        // does any work.
                        view.showLoading();
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public final void run() {
                        // doOnTerminate fires on both completion and error, so the indicator is
                        // hidden either way; it does not fire when the subscription is disposed.
                        view.hideLoading();
                    }
                })
                .doOnNext(new Consumer<List<PaymentCard>>() {
                    @Override
                    public final void accept(List<PaymentCard> cards) {
                        // Logs once for each emitted list, before the subscriber sees it, and
                        // takes the payment provider from the card argument rather than from the
                        // emitted data.
                        getAnalyticsService(CardsPresenterImpl.this).logFundingSourceRemoved(
                                getAnalyticsString(CardsPresenterImpl.this).getAnalyticsAddCard(),
                                getAnalyticsString(CardsPresenterImpl.this).getAnalyticsManageAccount(), card.getDigitalPaymentProvider());
                    }
                })
                .subscribe(new Consumer<List<PaymentCard>>() {
                    @Override
                    public final void accept(List<PaymentCard> it) {
                        // Each emitted list replaces the view's card display through showCards.
                        handleCardsLoaded(CardsPresenterImpl.this, it);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        handleDeleteError(CardsPresenterImpl.this, it);
                    }
                });

        // The Disposable is only kept in the base presenter's list; nothing in this method
        // disposes it.
        List<Disposable> list = getDisposables();
        list.add(subscription);
    }

    private void showCards(List<PaymentCard> cards) {
        // firstOrNull returns null for an empty list, so for example [A, B] shows A as the default
        // card and [] shows the no-cards state.
        PaymentCard defaultCard = kotlin.collections.CollectionsKt.firstOrNull(cards);
        if (defaultCard != null) {
            view.showDefaultCard(defaultCard);
        } else {
            view.showNoCards();
        }
    }

    @Override
    public void loadCards() {
        // No loading indicator or analytics is attached here; the success and error handlers are
        // the same ones deleteCard uses.
        Disposable subscription = RxUtils.bindToLifecycle(cardInteractor.getCards(), getLifecycle())
                .subscribe(new Consumer<List<PaymentCard>>() {
                    @Override
                    public final void accept(List<PaymentCard> it) {
                        handleCardsLoaded(CardsPresenterImpl.this, it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        handleDeleteError(CardsPresenterImpl.this, it);
                    }
                });

        List<Disposable> list = getDisposables();
        list.add(subscription);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public CardsView getView() {
        return this.view;
    }

    /**
     * Static helper that the anonymous callbacks call with the presenter instance to reach the
     * private showError.
     */
    public static final void handleDeleteError(CardsPresenterImpl presenter, Throwable it) {
        presenter.showError(it);
    }

    private void showError(Throwable it) {
        ErrorView errorView = getView();
        String message = it.getMessage();
        // A throwable without a message gets the MessageBuilder default instead, so the view is
        // not handed a null taken from the throwable.
        if (message == null) {
            message = this.messageBuilder.getDefaultErrorMessage();
        }
        errorView.showErrorMessage(message);
    }

    /**
     * Same static bridge pattern for the success path into showCards.
     */
    public static final void handleCardsLoaded(CardsPresenterImpl presenter, List<PaymentCard> it) {
        presenter.showCards(it);
    }

    /**
     * Accessors used by the analytics callback in deleteCard.
     */
    public static final AnalyticsTracker getAnalyticsService(CardsPresenterImpl presenter) {
        return presenter.analyticsService;
    }

    public static final AnalyticsStrings getAnalyticsString(CardsPresenterImpl presenter) {
        return presenter.analyticsString;
    }
}
