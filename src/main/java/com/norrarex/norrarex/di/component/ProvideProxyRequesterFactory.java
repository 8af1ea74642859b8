/*
 * Static helper that supplies the LoyaltyService binding from
 * RequesterModule.provideProxyRequester. It fails with NullPointerException on null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.LoyaltyService;

import dagger.internal.Preconditions;

public final class ProvideProxyRequesterFactory {
    public static LoyaltyService provideProxyRequester(RequesterModule requesterModule) {
        LoyaltyService provideProxyRequester = requesterModule.provideProxyRequester();
        Preconditions.checkNotNullFromProvides(provideProxyRequester);
        return provideProxyRequester;
    }
}
