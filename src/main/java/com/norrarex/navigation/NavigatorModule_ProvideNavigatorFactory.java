package com.norrarex.navigation;

import android.content.Context;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.nav.destination.Navigator;

public final class NavigatorModule_ProvideNavigatorFactory implements dagger.a.c<Navigator> {
    /**
     * Static entry that calls the module's provideNavigator and passes the result through
     * dagger.a.g_2.e before returning it.
     */
    public static Navigator provideNavigator(NavigatorModule module, Context appContext, AppConfigService appConfigService, ExperimentService experimentService) {
        Navigator navigator = module.provideNavigator(appContext, appConfigService, experimentService);
        dagger.a.g_2.e(navigator);
        return navigator;
    }
}
