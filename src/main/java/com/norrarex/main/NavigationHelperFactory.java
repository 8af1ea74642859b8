/*
 * Static helper that calls MainModule's PaymentHelper provider for a given activity and checks the
 * result with Dagger's Preconditions, which throws a NullPointerException on null. The provider
 * always returns a new GooglePayHelper, so the check passes.
 */
package com.norrarex.main;

import com.norrarex.norrarex.location.PaymentHelper;

public abstract class NavigationHelperFactory implements dagger.internal.Factory<PaymentHelper> {
    public static PaymentHelper proxyProvideNavigationHelper(MainModule primaryModule, MainActivity secondaryModule) {
        PaymentHelper provideNavigationHelper = primaryModule.provideNavigationHelper(secondaryModule);
        dagger.internal.Preconditions.checkNotNull(provideNavigationHelper);
        return provideNavigationHelper;
    }
}
