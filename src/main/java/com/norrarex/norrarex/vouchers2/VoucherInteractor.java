package com.norrarex.norrarex.vouchers2;

import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.io.model.yoyo.Voucher;

import h.b.l_2;

import java.util.List;

import kotlin.a0.d.k_2;

/**
 * Delegates voucher lookups to the in-app purchase service and keeps no state beyond that service.
 */
public final class VoucherInteractor implements VoucherProvider {
    private final InAppPurchaseService requester;

    public VoucherInteractor(InAppPurchaseService yoyoIAPRequester) {
        k_2.f(yoyoIAPRequester, "yoyoIAPRequester");
        this.requester = yoyoIAPRequester;
    }

    @Override
    public l_2<List<Voucher>> getVouchers(long retailerId, String cardId) {
        k_2.f(cardId, "cardId");
        // Both arguments are passed unchanged to getPbbaVouchers.
        return this.requester.getPbbaVouchers(retailerId, cardId);
    }
}
