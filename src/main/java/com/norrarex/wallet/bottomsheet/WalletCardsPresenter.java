/*
 * Presents the wallet's payment cards. On a loyalty click it reads one payment source, bound to
 * the lifecycle stream, and hands it to updateCardList. That method keeps the stored favourite
 * card id pointing at an existing card and pushes the filtered cards to the view. An add-card
 * click opens the browser only when the network is available. The loyalty subscription is kept in
 * the base presenter's disposables list, and errors from the source are dropped.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class WalletCardsPresenter extends BasePresenter implements WalletFragmentPresenter {

    private final WalletFragmentView view;
    /**
     * Lifecycle stream returned by getLifecycle, which onLoyaltyClicked uses to bind its
     * subscription.
     */
    private final Observable<LifecycleEvent> lifecycle;
    private final Navigator mainNavigator;
    private final PaymentCardsSource cardInteractor;
    private final NetworkGate connectivityService;
    /**
     * Holds the favourite card id under "card_favorited_id", which updateCardList reads and may
     * overwrite.
     */
    private final KeyValueStore preferenceService;
    private final ExperimentService experimentService;
    private final AnalyticsStrings analyticsStringValue;
    private final AppConfigService appConfigService;

    /**
     * Each dependency is null-checked and stored. Nothing is subscribed until a click handler
     * runs.
     */
    @Inject
    public WalletCardsPresenter(WalletFragmentView view, Observable<LifecycleEvent> lifecycle, Navigator mainNavigator, PaymentCardsSource cardInteractor, NetworkGate connectivityService, KeyValueStore preferenceService, ExperimentService experimentService, AnalyticsStrings analyticsStringValue, AppConfigService appConfigService) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        Intrinsics.checkNotNullParameter(cardInteractor, "cardInteractor");
        Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
        Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        Intrinsics.checkNotNullParameter(analyticsStringValue, "analyticsStringValue");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;
        this.cardInteractor = cardInteractor;
        this.connectivityService = connectivityService;
        this.preferenceService = preferenceService;
        this.experimentService = experimentService;
        this.analyticsStringValue = analyticsStringValue;
        this.appConfigService = appConfigService;
    }


    private final void updateCardList(PaymentSource paymentSource) {
        String favCardId = preferenceService.getString("card_favorited_id");
        PaymentCard paymentCard = null;
        // Only cards kept by filterPaymentCards are searched, and the loop stops at the first card
        // whose id equals the stored one.
        Iterator<PaymentCard> iterator = PaymentCardKt.filterPaymentCards(paymentSource.getCards()).iterator();

        PaymentCard card;
        while (iterator.hasNext()) {
            card = (PaymentCard) iterator.next();
            if (Intrinsics.areEqual(card.getId(), favCardId)) {
                paymentCard = card;
                break;
            }
        }
        // Fall back to the first card when the stored favourite is missing or blank
        boolean favCardInList = ((paymentCard != null) && (!Intrinsics.areEqual(favCardId, "")));
        // With no filtered cards nothing is written and the old value stays. Example: stored id
        // "b" and filtered ids "a", "c" give no match, so "a" is saved. A stored blank id is
        // replaced even if a card has an empty id.
        if (!favCardInList && !(PaymentCardKt.filterPaymentCards(paymentSource.getCards()).isEmpty())) {
            preferenceService.putString("card_favorited_id", ((PaymentCard) PaymentCardKt.filterPaymentCards(paymentSource.getCards()).get(0)).getId());
        }

        boolean shouldShowEmptyState;


        // Uses the unfiltered card count. With 2 cards and a maximum of 3 the flag is true and
        // showProgress runs; with 3 of 3 it is false and showEmptyState runs.
        shouldShowEmptyState = paymentSource.getCards().size() < paymentSource.getMaxCardsNumber() ? true : false;

        if (shouldShowEmptyState) {
            getView().showProgress();
        } else {
            getView().showEmptyState();
        }

        WalletFragmentView walletView = getView();
        // The filtered list is shown whichever branch ran above.
        walletView.showPaymentCards(PaymentCardKt.filterPaymentCards(paymentSource.getCards()));

    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public WalletFragmentView getView() {
        return this.view;
    }

    @Override
    public void onAddCardClicked() {
        // Without a network the click does nothing and no message is shown.
        if (connectivityService.isNetworkAvailable()) {
            mainNavigator.openBrowser(analyticsStringValue.getAnalyticsPaymentCardSourceDrawer(), false, true);
        }

    }

    @Override
    public void onLoyaltyClicked() {
        // take(1) completes after the first payment source, so each click updates the list at most
        // once. Errors go to IgnoreErrorConsumer and are discarded. Each click adds a new
        // subscription.
        Disposable disposable = RxUtils.bindLifecycle(cardInteractor.getPaymentSource(), getLifecycle()).take(1L).subscribe((Consumer) (new Consumer<PaymentSource>() {
            @Override
            public final void accept(PaymentSource it) {
                WalletCardsPresenter presenter = WalletCardsPresenter.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                onPaymentSourceLoaded(presenter, it);
            }
        }), (Consumer) IgnoreErrorConsumer.INSTANCE);
        // The disposable joins the list kept by BasePresenter alongside any earlier ones.
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    // helper to onLoyaltyClicked()
    public static final void onPaymentSourceLoaded(WalletCardsPresenter presenter, PaymentSource it) {
        // The subscriber in onLoyaltyClicked passes its enclosing presenter here, so the update
        // runs on that instance.
        presenter.updateCardList(it);
    }

}
