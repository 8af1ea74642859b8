/*
 * Supplies a DomainVerificationInteractor by calling AppModule.provideInterstitialStore with no
 * arguments, then null-checks it so that a null result fails with NullPointerException instead of
 * reaching the injection site.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ReceiptFactory
implements Factory<DomainVerificationInteractor> {
  public static DomainVerificationInteractor provideReceipt(AppModule component) {
    DomainVerificationInteractor domainVerificationInteractor = component.provideInterstitialStore();
    Preconditions.checkNotNull(domainVerificationInteractor);
    return domainVerificationInteractor;
  }
}
