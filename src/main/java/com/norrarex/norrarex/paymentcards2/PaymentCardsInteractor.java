/*
 * Implements PaymentCardsSource by splitting work between the injected card service, which makes
 * the network calls, and the shared AppDataCache, which supplies the user and payment-source
 * streams. getCards runs the service's card fetch with this class's tag, then switches to the
 * cached payment source and emits its filtered cards. getFilteredCards applies the same filtering
 * straight to the cache, without a fetch.
 */
package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardsInteractor implements PaymentCardsSource {
    private final PaymentCardService cardsRequester;
    /**
     * A fixed label passed as the first argument of the card fetch in getCards.
     */
    private final String tag;

    public PaymentCardsInteractor(PaymentCardService cardsRequester) {
        Intrinsics.checkNotNullParameter(cardsRequester, "cardsRequester");
        this.cardsRequester = cardsRequester;
        this.tag = "PaymentCardsDataInteractor";
    }

    @Override
    public Observable<User> getUser() {
        return AppDataCache.instance.getUserSubject();
    }

    @Override
    public Observable<List<PaymentCard>> getPaymentCard(String paymentCardId) {
        Intrinsics.checkNotNullParameter(paymentCardId, "paymentCardId");
        // Forwards the id to the service's deletePaymentCard call and returns that call's
        // card-list stream.
        return this.cardsRequester.deletePaymentCard(paymentCardId);
    }

    @Override
    public Observable<List<PaymentCard>> updateNickname(String cardId, String newNickname) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(newNickname, "newNickname");
        // Both ids are null-checked here, and the result is the service's card-list stream after
        // the rename.
        return this.cardsRequester.renamePaymentCard(cardId, newNickname);
    }

    @Override
    public Observable<PaymentSource> getPaymentSource() {
        return AppDataCache.instance.getPaymentSource();
    }

    @Override
    public Observable<List<PaymentCard>> getFilteredCards() {
        // Each payment-source emission becomes its card list filtered by
        // PaymentCardKt.filterPaymentCards.
        Observable<List<PaymentCard>> map = AppDataCache.instance.getPaymentSource().map(PaymentSourceCardsMapper.filter);
        Intrinsics.checkNotNullExpressionValue(map, "DemSubjects.cardsSubject…t.cards.filteredCards() }");
        return map;
    }

    /**
     * The fetched list is not emitted itself: CardsRefreshMapper swaps it for the cached payment
     * source's filtered cards, so output appears only after the fetch emits.
     */
    @Override
    public Observable<List<PaymentCard>> getCards() {
        // Mask 6 leaves the last two arguments at their declared defaults
        Observable<List<PaymentCard>> flatMap = PaymentCardService.PaymentCardDefaults
            .getPaymentCards$default(this.cardsRequester, this.tag, null, false, 6, null).flatMap(CardsRefreshMapper.instance);
        Intrinsics.checkNotNullExpressionValue(flatMap, "cardsRequester\n        .…cards.filteredCards() } }");
        return flatMap;
    }
}
