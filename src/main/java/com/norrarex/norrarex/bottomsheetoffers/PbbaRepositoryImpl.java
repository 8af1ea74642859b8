/*
 * Implements the purchase data source by combining two AppDataCache streams for user and card
 * data, and passes payment calls to InAppPurchaseService unchanged.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Triple;

public final class PbbaRepositoryImpl implements PbbaRepository {
    private final InAppPurchaseService requester;

    @Override
    public Observable<Triple<User, List<PaymentCard>, Integer>> observeUserAndCards() {
        // Reads the shared cache singleton on each call instead of holding it as an injected
        // dependency.
        AppDataCache appDataCache = AppDataCache.instance;
        // combineLatest emits nothing until both the user subject and the payment source have
        // emitted, then a new Triple, built by UserCardsCombiner, whenever either one changes.
        return Observable.combineLatest(appDataCache.getUserSubject(), appDataCache.getPaymentSource(), UserCardsCombiner.INSTANCE);
    }

    @Override
    public Observable<DataPbbaPayment> createPayment(long offerId, String returnUri) {
        return this.requester.getPbbaPayment(offerId, returnUri);
    }

    @Override
    public Observable<DataPbbaPaymentStatus> getPaymentStatus(long paymentId) {
        return this.requester.getPbbaPaymentStatus(paymentId);
    }

    @Inject
    public PbbaRepositoryImpl(InAppPurchaseService yoyoIAPRequester) {
        super();
        this.requester = yoyoIAPRequester;
    }
}
