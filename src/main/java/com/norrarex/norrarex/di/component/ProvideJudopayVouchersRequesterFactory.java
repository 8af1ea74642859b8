/*
 * Static helper that asks RequesterModule.provideJudopayVouchersRequester for an
 * InAppPurchaseService, passing in the VoucherService. A null binding fails with
 * NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.VoucherService;

import dagger.internal.Preconditions;

public final class ProvideJudopayVouchersRequesterFactory {
    public static InAppPurchaseService provideJudopayVouchersRequester(RequesterModule requesterModule, VoucherService voucherService) {
        InAppPurchaseService provideJudopayVouchersRequester = requesterModule.provideJudopayVouchersRequester(voucherService);
        Preconditions.checkNotNullFromProvides(provideJudopayVouchersRequester);
        return provideJudopayVouchersRequester;
    }
}
