package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton. WalletUserDetails takes the first card of the list, or none when the list
 * is empty.
 */
final class UserCardsCombiner<T1, T2, R> implements BiFunction<User, List<PaymentCard>, WalletUserDetails> {

    public static final UserCardsCombiner INSTANCE = new UserCardsCombiner();

    @Override
    public final WalletUserDetails apply(User user, List<PaymentCard> cards) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(cards, "cards");
        return new WalletUserDetails(user, CollectionsKt.firstOrNull(cards));
    }

}
