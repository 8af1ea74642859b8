/*
 * Builds the wallet container's routing events from two interactor streams, user details and a
 * content flag, paired by zipWith. Each pair goes to mapToEvent, which reads the loyalty-only app
 * config and the stored favorite payment method. It then picks CardNotLinked, LoyaltyWalletEvent,
 * WalletHomeEvent or PaymentCardWalletEvent, and the last also records the card as favorite when
 * none is stored. Unlike WalletEventMapper, the loyalty-only preference is checked before
 * isLoyaltyUser, and an error yields CardNotLinked.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;

import io.reactivex.functions.BiFunction;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ZippedWalletEventSource implements WalletEventSource {
    private final WalletInteractor interactor;
    private final ExperimentService experiment;
    private final AppConfigService appConfigServiceInterface;
    private final KeyValueStore preferenceServiceInterface;

    public ZippedWalletEventSource(WalletInteractor interactor, ExperimentService experiment,
            AppConfigService appConfigServiceInterface, KeyValueStore preferenceServiceInterface) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(experiment, "experiment");
        Intrinsics.checkNotNullParameter(appConfigServiceInterface, "appConfigServiceInterface");
        Intrinsics.checkNotNullParameter(preferenceServiceInterface, "preferenceServiceInterface");
        this.interactor = interactor;
        this.experiment = experiment;
        this.appConfigServiceInterface = appConfigServiceInterface;
        this.preferenceServiceInterface = preferenceServiceInterface;
    }

    @Override
    public Observable<WalletViewEvent> getEvents() {
        // zipWith pairs the n-th user details with the n-th flag, so the faster stream waits for
        // the other. The result emits no more items than the shorter source.
        Observable<WalletViewEvent> events = interactor.getUserDetails()
                .zipWith(interactor.getContentFlag(), new BiFunction<WalletUserDetails, Boolean, WalletViewEvent>() {
                    @Override
                    public final WalletViewEvent apply(WalletUserDetails details, Boolean contentFlag) {
                        Intrinsics.checkParameterIsNotNull(details, "t");
                        // A null flag fails this check. The exception then reaches onErrorReturn
                        // just like a source error, so it still ends as CardNotLinked, and the
                        // unboxing below is reached only with a non-null flag.
                        Intrinsics.checkParameterIsNotNull(contentFlag, "u");
                        boolean hasContentFlag = contentFlag;
                        return zipUserDetails(ZippedWalletEventSource.this, details, hasContentFlag);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(events, "zipWith(other, BiFunctio…-> zipper.invoke(t, u) })");
        // Applied after the zip, so an error from either source or from the zipper emits one
        // CardNotLinked carrying Boolean.FALSE and then completes the stream.
        Observable<WalletViewEvent> safeEvents = events.onErrorReturn(CardNotLinkedErrorFallback.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(safeEvents, "interactor.getUserDetail…eturn { CardNotLinked() }");
        return safeEvents;
    }

    private static final WalletViewEvent zipUserDetails(ZippedWalletEventSource this$0,
            WalletUserDetails userDetails,
            boolean hasContentFlag) {
        return this$0.mapToEvent(userDetails, hasContentFlag);
    }

    private WalletViewEvent mapToEvent(WalletUserDetails userDetails, boolean hasContentFlag) {

        WalletViewEvent walletEvent;
        // Both settings are read for every pair before any branch, even when the chosen event does
        // not need them.
        boolean shouldShowLoyaltyFirst = appConfigServiceInterface.isLoyaltyOnlyEnabled();
        boolean shouldShowLoyalty = Intrinsics.areEqual(preferenceServiceInterface.getString("favorite_payment_method"), "payment_method_loyalty");

        // Example: no card with flag true gives CardNotLinked(true), and no card with flag false
        // gives LoyaltyWalletEvent. The flag stored in this event is therefore always true.
        if (userDetails.getPaymentCard() == null && hasContentFlag) {
            walletEvent = new CardNotLinked(hasContentFlag);
        } else if (userDetails.getPaymentCard() == null && !hasContentFlag || shouldShowLoyaltyFirst && shouldShowLoyalty) {
            walletEvent = LoyaltyWalletEvent.INSTANCE;
        } else if (isLoyaltyUser(experiment, userDetails)) {
            walletEvent = WalletHomeEvent.INSTANCE;
        } else {
            rememberFavoritedCard(userDetails.getPaymentCard());
            walletEvent = PaymentCardWalletEvent.INSTANCE;
        }

        return walletEvent;
    }

    private void rememberFavoritedCard(PaymentCard paymentCard) {
        // Only fills an empty or blank card_favorited_id, so an existing favorite is kept.
        if (StringsKt.isBlank(preferenceServiceInterface.getString("card_favorited_id")) && paymentCard != null)
            preferenceServiceInterface.putString("card_favorited_id", paymentCard.getId());
    }

    private boolean isLoyaltyUser(ExperimentService experiment, WalletUserDetails userDetails) {
        // Short-circuits on the experiment flag and then on a null user before calling the
        // phone-verification helper.
        return experiment.isLoyaltyEnabled()
                && userDetails.getUser() != null
                && AbTestFlowKt.isPhoneVerificationNotVerified(userDetails.getUser());
    }
}
