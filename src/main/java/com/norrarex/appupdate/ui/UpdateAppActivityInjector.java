/*
 * Fills the three @Inject fields of UpdateAppActivity, including the DispatchingAndroidInjector it
 * returns from androidInjector(). The constructor keeps one provider per field. injectMembers
 * takes one value from each provider per call and assigns it through the static helpers, which can
 * also set a single field alone.
 */
package com.norrarex.appupdate.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public class UpdateAppActivityInjector implements MembersInjector<UpdateAppActivity> {
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<AnalyticsStrings> analyticsStringsProvider;
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public UpdateAppActivityInjector(Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings> analyticsStringsProvider, Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public void injectMembers(UpdateAppActivity instance) {
        // The dispatching injector is assigned here too, so it must be injected before any hosted
        // fragment asks the activity to inject it.
        injectInjector(instance, injectorProvider.get());
        injectAnalyticsStrings(instance, analyticsStringsProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }

    /**
     * Direct assignment works only because the activity's fields are public.
     */
    public static void injectInjector(UpdateAppActivity instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }

    public static void injectAnalyticsStrings(UpdateAppActivity instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void injectAnalyticsService(UpdateAppActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
