package com.norrarex.main;

import com.norrarex.norrarex.location.PaymentHelper;

public final class NavigationHelperFactory implements dagger.a.c<PaymentHelper> {
    /**
     * Static entry used by Dagger. Each call creates a new payment helper through the module.
     */
    public static PaymentHelper proxyProvideNavigationHelper(MainModule primaryModule, MainActivity secondaryModule) {
        PaymentHelper provideNavigationHelper = primaryModule.provideNavigationHelper(secondaryModule);
        dagger.a.g_2.e(provideNavigationHelper);
        return provideNavigationHelper;
    }
}
