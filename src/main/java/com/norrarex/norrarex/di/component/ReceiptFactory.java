package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feed.domainverification.DomainVerificationInteractor;

import dagger.a.g_2;
import dagger.internal.Factory;

public final class ReceiptFactory
implements Factory<DomainVerificationInteractor> {
  /**
   * DomainVerificationInteractor takes no dependencies here. It is built entirely by
   * AppModule.provideInterstitialStore.
   */
  public static DomainVerificationInteractor provideReceipt(AppModule component) {
    DomainVerificationInteractor domainVerificationInteractor = component.provideInterstitialStore();
    g_2.e(domainVerificationInteractor);
    return domainVerificationInteractor;
  }
}
