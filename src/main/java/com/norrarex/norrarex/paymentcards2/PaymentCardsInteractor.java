package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import h.b.l_2;

import java.util.List;

import kotlin.a0.d.k_2;

/**
 * Mixes card service calls with payment source data read from the shared app cache.
 */
public final class PaymentCardsInteractor implements PaymentCardsSource {
    private final PaymentCardService cardsRequester;
    private final String tag;

    public PaymentCardsInteractor(PaymentCardService cardsRequester) {
        k_2.f(cardsRequester, "cardsRequester");
        this.cardsRequester = cardsRequester;
        // This tag is sent as the first argument of every card fetch made in getCards.
        this.tag = "PaymentCardsDataInteractor";
    }

    @Override
    public l_2<User> getUser() {
        // The user comes from the shared app cache, not from the card service.
        return AppDataCache.instance.getUserSubject();
    }

    @Override
    public l_2<List<PaymentCard>> getPaymentCard(String paymentCardId) {
        k_2.f(paymentCardId, "paymentCardId");
        return this.cardsRequester.getPaymentCardList(paymentCardId);
    }

    @Override
    public l_2<List<PaymentCard>> updateNickname(String cardId, String newNickname) {
        k_2.f(cardId, "cardId");
        k_2.f(newNickname, "newNickname");
        return this.cardsRequester.getPaymentCardsForUser(cardId, newNickname);
    }

    @Override
    public l_2<PaymentSource> getPaymentSource() {
        return AppDataCache.instance.getPaymentSource();
    }

    @Override
    public l_2<List<PaymentCard>> getFilteredCards() {
        // Filters the cards of the cached payment source and fetches nothing from the card
        // service.
        l_2<List<PaymentCard>> map = AppDataCache.instance.getPaymentSource().map(PaymentSourceCardsMapper.filter);
        k_2.e(map, "DemSubjects.cardsSubject…t.cards.filteredCards() }");
        return map;
    }

    /**
     * The fetched list only triggers a switch to the cached payment source, whose cards are
     * filtered before they are emitted.
     */
    @Override
    public l_2<List<PaymentCard>> getCards() {
        // Mask 6 leaves the last two arguments at their declared defaults
        l_2<List<PaymentCard>> flatMap = PaymentCardService.DefaultImpls
            .getPaymentCards$default(this.cardsRequester, this.tag, null, false, 6, null).flatMap(CardsRefreshMapper.instance);
        k_2.e(flatMap, "cardsRequester\n        .…cards.filteredCards() } }");
        return flatMap;
    }
}
