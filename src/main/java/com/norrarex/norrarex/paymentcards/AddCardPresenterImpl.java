/*
 * Drives the add-card screen. It submits a Google Pay card, checks a card against the stored cards
 * for matching last four digits, and decides which screen comes next. Service results arrive as Rx
 * streams combined with the lifecycle stream through RxUtils, and each subscription is added to
 * the presenter's disposables. Most flows end in navigateNext, which either shows the cards prompt
 * or refreshes experiments and then shows the cards as updated, depending on the cards-prompt
 * config flag. Card-selection handling only switches view state and makes no service calls.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;

public final class AddCardPresenterImpl extends BasePresenter implements AddCardPresenter {
    /**
     * Passed with every stream to RxUtils.applyLifecycle or applyLifecycleWithLoading, and exposed
     * through getLifecycle.
     */
    private final Observable<LifecycleEvent> lifecycle;
    private final AddCardView view;
    private final ExperimentService experimentService;
    private final AppConfigService appConfigService;
    /**
     * Used to start the payment request and, in validateCard, to check that Google Pay is
     * installed.
     */
    private final PaymentHelper googlePayService;
    /**
     * Supplies the current payment source and the stored card list; cardsRequester performs the
     * add call itself.
     */
    private final PaymentCardsSource cardsInteractor;
    private final PaymentCardService cardsRequester;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsStringValue;
    private final UserRepository userInteractor;

    @Inject
    public AddCardPresenterImpl(AddCardView view, Observable<LifecycleEvent> lifecycle,
                                ExperimentService experimentService, AppConfigService appConfigService,
                                PaymentHelper googlePayService, PaymentCardsSource cardsInteractor,
                                PaymentCardService cardsRequester, UserRepository userInteractor,
                                AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.experimentService = experimentService;
        this.appConfigService = appConfigService;
        this.googlePayService = googlePayService;
        this.cardsInteractor = cardsInteractor;
        this.cardsRequester = cardsRequester;
        this.userInteractor = userInteractor;
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
    }

    /**
     * Zips the first emitted payment source (take(1) keeps only one) with the add response, paired
     * by SourcesCombiner as (old, new). findNewCardAndTrack can then diff the old card list
     * against the returned source. Any error from either stream goes to the view's showError, and
     * no navigation follows.
     */
    private void subscribeGooglePay(BodyGooglePay body) {
        Observable<Pair<PaymentSource, PaymentSource>> upstream = Observable.zip(
                this.cardsInteractor.getPaymentSource().take(1L),
                this.cardsRequester.addGooglePay(body),
                SourcesCombiner.INSTANCE);
        Disposable disposable = RxUtils.applyLifecycleWithLoading(upstream,
                getLifecycle(),
                getView()).subscribe(new Consumer<Pair<PaymentSource, PaymentSource>>() {
                    @Override
                    public void accept(Pair<PaymentSource, PaymentSource> pair) {
                        findNewCardAndTrack(pair.getFirst().getCards(), pair.getSecond());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        AddCardView errorView = AddCardPresenterImpl.this.getView();
                        errorView.showError(it);
                    }
                });
        getDisposables().add(disposable);
    }

    /**
     * Counts the filtered cards whose last four digits equal the given card's. With 0 or 1 match
     * it shows the duplicate-card error. With 2 or more, for example two stored cards ending in
     * the same four digits, it moves on via navigateNext.
     */
    private void verifyUniqueGooglePayCard(PaymentCard paymentCard, List<PaymentCard> cards) {
        Iterable<PaymentCard> filteredCards = PaymentCardKt.filterPaymentCards(cards);
        List<PaymentCard> matchingCards = new ArrayList<>();
        for (PaymentCard card : filteredCards) {
            if (Objects.equals(card.getLast4(), paymentCard.getLast4())) {
                matchingCards.add(card);
            }
        }
        if (matchingCards.size() < 2) {
            getView().showDuplicateCardError();
        } else {
            navigateNext();
        }
    }

    /**
     * Uses the same last-four count as verifyUniqueGooglePayCard. Here 0 or 1 match shows the
     * duplicate-card notice instead of the error, and 2 or more navigates on.
     */
    private void verifyUniqueCard(PaymentCard paymentCard, List<PaymentCard> cards) {
        Iterable<PaymentCard> filteredCards = PaymentCardKt.filterPaymentCards(cards);
        List<PaymentCard> matchingCards = new ArrayList<>();
        for (PaymentCard card : filteredCards) {
            if (Objects.equals(card.getLast4(), paymentCard.getLast4())) {
                matchingCards.add(card);
            }
        }
        if (matchingCards.size() < 2) {
            getView().showDuplicateCardNotice();
        } else {
            navigateNext();
        }
    }

    /**
     * Fetches the stored cards for the physical-card branch of routeCardValidation. A failure to
     * load them does not block the user: the error handler simply navigates on.
     */
    private void fetchCardsForGooglePay(PaymentCard paymentCard) {
        Disposable disposable = RxUtils.applyLifecycle(this.cardsInteractor.getCards(),
                getLifecycle()).subscribe(new Consumer<List<PaymentCard>>() {
                    @Override
                    public void accept(List<PaymentCard> list) {
                        verifyUniqueGooglePayCard(paymentCard, list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        AddCardPresenterImpl.this.navigateNext();
                    }
                });
        getDisposables().add(disposable);
    }

    /**
     * Physical cards go to the error-style check and Google Pay cards to the notice-style check.
     * Any other card skips the duplicate check entirely.
     */
    private void routeCardValidation(PaymentCard paymentCard) {
        if (PaymentCardKt.isPhysicalCard(paymentCard)) {
            fetchCardsForGooglePay(paymentCard);
        } else if (PaymentCardKt.isGooglePayCard(paymentCard)) {
            fetchCardsForCard(paymentCard);
        } else {
            navigateNext();
        }
    }

    /**
     * Same fetch as fetchCardsForGooglePay, but for Google Pay cards; a load error also falls
     * through to navigateNext.
     */
    private void fetchCardsForCard(PaymentCard paymentCard) {
        Disposable disposable = RxUtils.applyLifecycle(this.cardsInteractor.getCards(),
                getLifecycle()).subscribe(new Consumer<List<PaymentCard>>() {
                    @Override
                    public void accept(List<PaymentCard> list) {
                        verifyUniqueCard(paymentCard, list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        AddCardPresenterImpl.this.navigateNext();
                    }
                });
        getDisposables().add(disposable);
    }

    // The added card is the first card of the new source whose id is not among the old cards.
    private void findNewCardAndTrack(List<PaymentCard> oldCards, PaymentSource paymentSource) {
        PaymentCard addedCard = null;
        // Example: old ids {a, b} and new ids {a, b, c} give c. If every new id is already
        // present, addedCard stays null.
        for (PaymentCard card : paymentSource.getCards()) {
            boolean containsCard = false;
            for (PaymentCard oldCard : oldCards) {
                if (Objects.equals(oldCard.getId(), card.getId())) {
                    containsCard = true;
                    break;
                }
            }
            if (!containsCard) {
                addedCard = card;
                break;
            }
        }

        if (addedCard != null) {
            // The user is read synchronously from the observed value. With no user, or no new card
            // found, the analytics event is skipped.
            User currentUser = (User) this.userInteractor.observeUser().getValue();
            if (currentUser != null) {
                AnalyticsTracker tracker = this.analyticsService;
                String source = this.analyticsStringValue.getAnalyticsAlternativeMethodSource();
                tracker.logCardAdded(source, currentUser, addedCard.getType(), addedCard.getDigitalPaymentProvider());
            }
        }

        // Navigation happens whether or not a card was found or logged.
        navigateNext();
    }

    /**
     * Used when no card is selected; clears the spinner and error banner before marking the card
     * as unavailable.
     */
    private void showGooglePayError() {
        getView().hideSpinner();
        getView().hideErrorBanner();
        getView().showCardUnavailable();
    }

    /**
     * For Google Pay cards the wording depends on the Google Pay messaging flag, and both variants
     * get the card type and last four digits.
     */
    private void showGooglePayCard(PaymentCard selectedCard) {
        getView().hideCardsLoading();
        getView().hideCardsMessage();
        if (this.appConfigService.isGooglePayMessagingEnabled()) {
            getView().showGooglePayCardNotice(selectedCard.getType(), selectedCard.getLast4());
        } else {
            getView().showCardNotice(selectedCard.getType(), selectedCard.getLast4());
        }
    }

    /**
     * Only when the cards prompt is enabled is an added-card message shown, worded by the
     * messaging flag. Otherwise the card is shown as unavailable.
     */
    private void showNonGooglePayCard(PaymentCard selectedCard) {
        getView().hideSpinner();
        getView().hideErrorBanner();
        if (this.appConfigService.isCardsPromptEnabled()) {
            if (this.appConfigService.isGooglePayMessagingEnabled()) {
                getView().showGooglePayCardAdded(selectedCard.getType(), selectedCard.getLast4());
            } else {
                getView().showCardAdded(selectedCard.getType(), selectedCard.getLast4());
            }
        } else {
            getView().showCardUnavailable();
        }
    }

    /**
     * Used by navigateNext when the cards prompt is disabled, so the cards-updated view state
     * waits for the experiment refresh to succeed.
     */
    private void refreshPaymentState() {
        // On success the view shows the cards as updated; an error is shown in the view.
        Disposable disposable = RxUtils.applyLifecycle(this.experimentService.refreshExperiments(),
                getLifecycle()).subscribe(new Consumer<ScreenState>() {
                    @Override
                    public void accept(ScreenState it) {
                        AddCardPresenterImpl.this.getView().showCardsUpdated();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        AddCardPresenterImpl.this.getView().showError(it);
                    }
                });

        getDisposables().add(disposable);
    }

    @Override
    public void startGooglePay() {
        this.googlePayService.requestPayment();
    }

    @Override
    public void onRetry() {
        getView().retry();
    }

    @Override
    public void addGooglePayCard(BodyGooglePay body) {
        // A null body never reaches the service; the view reports the missing Google Pay data
        // instead.
        if (body != null) {
            subscribeGooglePay(body);
        } else {
            getView().showMissingGooglePayData();
        }
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public AddCardView getView() {
        return this.view;
    }

    @Override
    public void onCardSelected(PaymentCard selectedCard) {
        // Null shows the unavailable state. GOOGLE_PAY and a null provider each get their own
        // message, and any other provider gets no message. Every non-null card is then shown in
        // detail.
        if (selectedCard == null) {
            showGooglePayError();
        } else if (selectedCard.getDigitalPaymentProvider() == PaymentProvider.GOOGLE_PAY) {
            showGooglePayCard(selectedCard);
        } else if (selectedCard.getDigitalPaymentProvider() == null) {
            showNonGooglePayCard(selectedCard);
        }

        if (selectedCard != null) {
            getView().showCardDetail(selectedCard);
        }
    }

    @Override
    public void navigateNext() {
        // The cards-prompt flag is read on every call, so the path can change between calls if the
        // config changes.
        if (this.appConfigService.isCardsPromptEnabled()) {
            getView().showCardsPrompt();
        } else {
            this.refreshPaymentState();
        }
    }

    @Override
    public void onCardAdded() {
        getView().showCardsUpdated();
    }

    @Override
    public void validateCard(PaymentCard paymentCard) {
        // The duplicate check runs only when Google Pay is enabled in config, installed, and card
        // validation is on in experiments. Failing any of these navigates on unchecked.
        if (this.appConfigService.isGooglePayEnabled() && this.googlePayService.isGooglePayInstalled()
                && this.experimentService.isCardValidationEnabled()) {
            routeCardValidation(paymentCard);
        } else {
            navigateNext();
        }
    }

    @Override
    public void trackScreenView() {
        getView().showAnalyticsScreen(this.analyticsStringValue.getAnalyticsAlternativeMethodSource());
    }
}
