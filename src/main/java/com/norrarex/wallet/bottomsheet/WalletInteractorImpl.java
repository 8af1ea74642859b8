/*
 * Builds the wallet's streams from the shared AppDataCache. User details zip the cached user
 * stream with the filtered card lists. The content flag stream maps each cached flag list to
 * whether the link-card flag is present.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class WalletInteractorImpl implements WalletInteractor {

    private final ContentFlagService contentFlagRequester;

    public WalletInteractorImpl(ContentFlagService yoyoContentFlagRequester) {
        Intrinsics.checkNotNullParameter(yoyoContentFlagRequester, "yoyoContentFlagRequester");
        this.contentFlagRequester = yoyoContentFlagRequester;
    }

    private final Observable<User> userObservable() {
        return AppDataCache.INSTANCE.getUserSubject();
    }

    public Observable<List<PaymentCard>> cardsObservable() {
        // Each cached payment source becomes its filtered card list through
        // PaymentSourceCardsMapper.
        Observable observable = AppDataCache.INSTANCE.getPaymentSource().map(PaymentSourceCardsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "DemSubjects.cardsSubject\u2026t.cards.filteredCards() }");
        return observable;
    }

    @Override
    public Observable<WalletUserDetails> getUserDetails() {
        // zip pairs emissions by position, so each result needs one new user and one new card
        // list. Example: users u1 and u2 with a single card list c1 yield one item built from u1
        // and c1, and u2 waits for a second card list.
        Observable observable = Observable.zip(this.userObservable(), this.cardsObservable(), UserCardsCombiner.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.zip<User, Lis\u2026)\n            }\n        )");
        return observable;
    }

    @Override
    public Observable<Boolean> getContentFlag() {
        // Emits true or false for every flag list the cache emits, as decided by
        // LinkCardFlagMapper.
        Observable observable = AppDataCache.INSTANCE.getContentFlags().map(LinkCardFlagMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "DemSubjects.contentFlagS\u2026nly-link-card\" } != null}");
        return observable;
    }


}
