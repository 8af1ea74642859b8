/*
 * Provides the home-activity class supplier and the app-wide push handler that uses it.
 */
package com.norrarex.di;

import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.app.receivers.PushHandlerImpl;
import com.norrarex.norrarex.nav.destination.HomeClassProvider;
import com.norrarex.norrarex.nav.destination.HomeClassSupplier;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class NavigationModule {

    @Provides
    public final HomeClassSupplier provideSpecifier() {
        // The supplier wraps a function that returns MainActivity's class, so the home class is
        // fixed to MainActivity.
        return new HomeClassProvider(MainActivityClass.INSTANCE);
    }

    /**
     * Singleton scope means the push handler is built once per component and later requests share
     * it.
     */
    @Singleton
    @Provides
    public final PushHandler provideNavigationController(HomeClassSupplier specifier, AnalyticsTracker analytics, KeyValueStore sharedPreferenceServiceInterface, AppConfigService appConfigService) {
        // All four inputs are required; a null one throws before the handler is created.
        Intrinsics.checkNotNullParameter(specifier, "specifier");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");

        return new PushHandlerImpl(specifier, analytics, sharedPreferenceServiceInterface, appConfigService);
    }
}
