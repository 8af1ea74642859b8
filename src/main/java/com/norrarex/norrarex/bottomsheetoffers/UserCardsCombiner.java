/*
 * Stateless combiner that joins a user with a payment source's cards and card limit into one
 * Triple; the repository uses it with combineLatest.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Triple;

final class UserCardsCombiner<T1, T2, R> implements BiFunction<User, PaymentSource, Triple<? extends User, ? extends List<? extends PaymentCard>, ? extends Integer>> {
    public static final UserCardsCombiner INSTANCE = new UserCardsCombiner();

    @Override
    public final Triple<User, List<PaymentCard>, Integer> apply(User user, PaymentSource payment) {
        // The cards pass through filterPaymentCards before they are stored, so the Triple can hold
        // fewer cards than the source.
        return new Triple(user, PaymentCardKt.filterPaymentCards(payment.getCards()), payment.getMaxCardsNumber());
    }
}
