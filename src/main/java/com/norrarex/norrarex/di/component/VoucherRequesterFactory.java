package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.TermsApi;

import dagger.a.g_2;
import dagger.internal.Factory;

public final class VoucherRequesterFactory implements Factory<TermsApi> {
  /**
   * Supplies TermsApi through provideVoucherRequesterImpl, which returns a new TermsRepository on
   * each call.
   */
  public static TermsApi provideVoucherRequester(RequesterModule module) {
    TermsApi termsApi = module.provideVoucherRequesterImpl();
    g_2.e(termsApi);
    return termsApi;
  }
}
