/*
 * Supplies a VoucherService by calling RequesterModule.provideVouchersRequester, which builds a
 * fresh VoucherCache, and throws NullPointerException from Preconditions.checkNotNull if null
 * comes back.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.VoucherService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class VouchersRequesterFactory implements Factory<VoucherService> {
  public static VoucherService provideVouchersRequesterInstance(RequesterModule module) {
    VoucherService voucherService = module.provideVouchersRequester();
    Preconditions.checkNotNull(voucherService);
    return voucherService;
  }
}
