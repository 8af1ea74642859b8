/*
 * Binds the Navigator interface for Dagger to an AppNavigator built from the application context
 * and the two services.
 */
package com.norrarex.navigation;

import android.content.Context;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class NavigatorModule {
    @Provides
    public final Navigator provideNavigator(Context context, AppConfigService appConfigService, ExperimentService experimentService) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        // Creates a new AppNavigator on each call, and the checks above throw before construction
        // if the graph supplies a null.
        return new AppNavigator(context, appConfigService, experimentService);
    }
}
