/*
 * Fetches vouchers for a retailer and a card by forwarding both to the injected purchase service's
 * getPbbaVouchers call. It adds only a null check on the card id.
 */
package com.norrarex.norrarex.vouchers2;

import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherInteractor implements VoucherProvider {
    private final InAppPurchaseService requester;

    public VoucherInteractor(InAppPurchaseService yoyoIAPRequester) {
        Intrinsics.checkNotNullParameter(yoyoIAPRequester, "yoyoIAPRequester");
        this.requester = yoyoIAPRequester;
    }

    @Override
    public Observable<List<Voucher>> getVouchers(long retailerId, String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        return this.requester.getPbbaVouchers(retailerId, cardId);
    }
}
