/*
 * Supplies a MembershipService through RequesterModule.provideChecksumRequesterImpl, which creates
 * a new MembershipRepositoryImpl; Preconditions.checkNotNull turns a null result into
 * NullPointerException before returning.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.MembershipService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ChecksumRequesterFactory implements Factory<MembershipService> {
  public static MembershipService provideChecksumRequester(RequesterModule module) {
    MembershipService membershipService = module.provideChecksumRequesterImpl();
    Preconditions.checkNotNull(membershipService);
    return membershipService;
  }
}
