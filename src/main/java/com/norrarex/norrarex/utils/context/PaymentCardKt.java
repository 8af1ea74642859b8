/*
 * Classifies payment cards by digital provider and by feature set, and filters a list with one of
 * two feature tests picked by a feature flag. filterPaymentCards calls isLinkedLoyaltyCard or
 * isPaymentCard on each card, while the provider checks are used on their own.
 */
package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.Feature;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.norrarex.location.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

public final class PaymentCardKt {

    /**
     * Keeps the linked loyalty cards when {@link FeatureFlags#isFallbackEnabled()} is true, otherwise the payment cards.
     *
     * @param $this$filteredCards A list of payment cards to filter.
     */
    public static final List<PaymentCard> filterPaymentCards(List<PaymentCard> $this$filteredCards) {
        ArrayList arrayList = new ArrayList();
        for (Object element : $this$filteredCards) {
            PaymentCard it = (PaymentCard) element;
            // The flag is read again for each card, and a card holding both features passes
            // whichever test is picked.
            if (new FeatureFlags().isFallbackEnabled() ? isLinkedLoyaltyCard(it) : isPaymentCard(it)) {
                arrayList.add(element);
            }
        }
        // A new list in input order is returned, and an empty input gives an empty result.
        return arrayList;
    }

    public static final boolean isGooglePayCard(PaymentCard $this$isGooglePayCard) {
        return $this$isGooglePayCard.getDigitalPaymentProvider() == PaymentProvider.GOOGLE_PAY;
    }

    public static final boolean isLinkedLoyaltyCard(PaymentCard $this$isLinkedLoyaltyType) {
        return $this$isLinkedLoyaltyType.getFeatures().contains(Feature.LINKED_LOYALTY);
    }

    public static final boolean isPaymentCard(PaymentCard $this$isPaymentType) {
        return $this$isPaymentType.getFeatures().contains(Feature.PAYMENT);
    }

    public static final boolean isPhysicalCard(PaymentCard $this$isPhysicalCard) {
        // A null provider counts as physical, so a Google Pay card is never physical.
        return $this$isPhysicalCard.getDigitalPaymentProvider() == null;
    }
}
