/*
 * Turns the interactor's user-details stream into routing events for the wallet container. Each
 * emission goes through toEvent: with no payment card the result is CardNotLinked, and when
 * isLoyaltyUser holds it is WalletHomeEvent. Otherwise the experiment flags, app config and the
 * stored favorite payment method choose between the loyalty and payment-card screens. Choosing the
 * payment-card screen also stores that card's id as the favorite when none is stored yet. Any
 * error becomes PaymentCardWalletEvent.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletEventMapper implements WalletEventSource {
    private final WalletInteractor interactor;
    private final ExperimentService experiment;
    private final AppConfigService appConfigService;
    private final KeyValueStore preferenceHelper;

    public WalletEventMapper(WalletInteractor interactor, ExperimentService experiment, AppConfigService appConfigService,
            KeyValueStore preferenceHelper) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(experiment, "experiment");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        this.interactor = interactor;
        this.experiment = experiment;
        this.appConfigService = appConfigService;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Observable<WalletViewEvent> getEvents() {
        // onErrorReturn sits after map, so it catches an exception thrown in toEvent as well as a
        // source error. The stream then emits PaymentCardWalletEvent and completes.
        Observable<WalletViewEvent> events = interactor.getUserDetails().map(new FunctionMapper<WalletUserDetails, WalletViewEvent>(
                        userDetails -> mapUserDetails(WalletEventMapper.this, (WalletUserDetails) userDetails)))
                .onErrorReturn(PaymentCardWalletErrorFallback.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(events, "interactor.getUserDetail….onErrorReturn { Wallet }");
        return events;
    }

    private static final WalletViewEvent mapUserDetails(WalletEventMapper this$0, WalletUserDetails userDetails) {
        return this$0.toEvent(userDetails);
    }

    private WalletViewEvent toEvent(WalletUserDetails userDetails) {

        WalletViewEvent walletEvent;

        if (userDetails.getPaymentCard() != null) {
            // With a card, isLoyaltyUser is checked first. In the next test && binds tighter than
            // ||, so the payment-card screen wins when neither the loyalty test nor loyalty-only
            // mode is on, or when the stored favorite is anything but payment_method_loyalty, null
            // included. Example: test on and favorite payment_method_loyalty gives
            // LoyaltyWalletEvent.
            if (isLoyaltyUser(experiment, userDetails)) {
                walletEvent = WalletHomeEvent.INSTANCE;
            } else if (!experiment.isLoyaltyTestEnabled() && !appConfigService.isLoyaltyOnlyEnabled()
                    || !Intrinsics.areEqual(preferenceHelper.getString("favorite_payment_method"), "payment_method_loyalty")) {
                // The card is non-null on this path, so the null guard in rememberFavoritedCard
                // never stops the write here.
                rememberFavoritedCard(userDetails.getPaymentCard());
                walletEvent = PaymentCardWalletEvent.INSTANCE;
            } else {
                walletEvent = LoyaltyWalletEvent.INSTANCE;
            }
        } else {
            // With no card, the event carries Boolean.FALSE, since this mapper has no content flag
            // to pass on.
            walletEvent = new CardNotLinked(null, 1, null);
        }

        return walletEvent;
    }

    /**
     * Keeps the first stored favorite: a non-blank card_favorited_id is never overwritten.
     */
    private void rememberFavoritedCard(PaymentCard paymentCard) {
        // Writes the card id only if the StringsKt.i check passes on the stored value; a null card
        // writes nothing.
        if (StringsKt.isBlank(preferenceHelper.getString("card_favorited_id")) && paymentCard != null)
            preferenceHelper.putString("card_favorited_id", paymentCard.getId());
    }

    private boolean isLoyaltyUser(ExperimentService experiment, WalletUserDetails userDetails) {
        // The null check on the user comes before the phone-verification helper, so that helper
        // only ever receives a non-null user.
        return experiment.isLoyaltyEnabled()
                && userDetails.getUser() != null
                && AbTestFlowKt.isPhoneVerificationNotVerified(userDetails.getUser());
    }
}
