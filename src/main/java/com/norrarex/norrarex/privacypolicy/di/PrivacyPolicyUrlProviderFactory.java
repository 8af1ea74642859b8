/*
 * Static helper that asks PrivacyPolicyModule for the LinkProvider built from a Context and throws
 * NullPointerException through Preconditions.checkNotNull if the module returns null.
 */
package com.norrarex.norrarex.privacypolicy.di;

import android.content.Context;

import com.norrarex.norrarex.userpreferences.LinkProvider;

import dagger.internal.Preconditions;

public abstract class PrivacyPolicyUrlProviderFactory implements dagger.internal.Factory<LinkProvider> {

    public static LinkProvider providePrivacyPolicyUrlProvider(PrivacyPolicyModule privacyPolicyModule,
            Context context) {
        // The Context is not checked here; the module method performs its own null check.
        LinkProvider providePrivacyPolicyUrlProvider =
                privacyPolicyModule.providePrivacyPolicyUrlProvider(context);

        Preconditions.checkNotNull(providePrivacyPolicyUrlProvider);
        return providePrivacyPolicyUrlProvider;
    }
}
