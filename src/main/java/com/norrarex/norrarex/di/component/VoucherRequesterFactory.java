/*
 * Supplies a TermsApi from RequesterModule.provideVoucherRequesterImpl, a new TermsRepository on
 * each call, rejecting null with NullPointerException via Preconditions.checkNotNull.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.TermsApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class VoucherRequesterFactory implements Factory<TermsApi> {
  public static TermsApi provideVoucherRequester(RequesterModule module) {
    TermsApi termsApi = module.provideVoucherRequesterImpl();
    Preconditions.checkNotNull(termsApi);
    return termsApi;
  }
}
