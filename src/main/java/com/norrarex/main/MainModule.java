package com.norrarex.main;

import com.norrarex.norrarex.location.GooglePayHelper;
import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.navigation.Navigator;

import dagger.Provides;

import kotlin.a0.d.k_2;

@dagger.Module
public final class MainModule {
    @Provides
    public final Navigator provideMainNavigator(MainActivity main) {
        k_2.f(main, "main");
        return main.getNavigator();
    }

    @Provides
    public final PaymentHelper provideNavigationHelper(MainActivity activity) {
        k_2.f(activity, "activity");
        return new GooglePayHelper(activity);
    }
}
