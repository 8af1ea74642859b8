/*
 * Dagger module for the MainActivity subcomponent; both of its providers take the activity that
 * the subcomponent factory binds. The navigator is not built here but taken from the activity
 * itself. Each request for a PaymentHelper creates a new GooglePayHelper around the activity,
 * since neither method is scoped.
 */
package com.norrarex.main;

import com.norrarex.norrarex.location.GooglePayHelper;
import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.navigation.Navigator;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public final class MainModule {
    @Provides
    public final Navigator provideMainNavigator(MainActivity main) {
        Intrinsics.checkNotNullParameter(main, "main");
        return main.getNavigator();
    }

    @Provides
    public final PaymentHelper provideNavigationHelper(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new GooglePayHelper(activity);
    }
}
