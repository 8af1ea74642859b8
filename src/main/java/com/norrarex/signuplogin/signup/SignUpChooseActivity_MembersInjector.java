/*
 * Fills a SignUpChooseActivity's six injected fields. The constructor stores six providers. Each
 * injectMembers call asks every one of them once, in a fixed order from SupportContact to
 * ExperimentService, and passes each value to a static helper that assigns one activity field
 * directly. Unlike the sign-up activity injectors, this one has no presenter provider.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SignUpChooseActivity_MembersInjector implements MembersInjector<SignUpChooseActivity> {

    private final Provider<SupportContact> zendeskServiceProvider;

    private final Provider<Navigator> appNavigationProvider;

    private final Provider<AnalyticsStrings> analyticsStringsProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    private final Provider<ExperimentService> experimentServiceProvider;

    /**
     * Providers are only stored; no value is created before injectMembers runs.
     */
    public SignUpChooseActivity_MembersInjector(Provider<SupportContact> zendeskServiceProvider,
            Provider<Navigator> appNavigationProvider,
            Provider<AnalyticsStrings> analyticsStringsProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<ExperimentService> experimentServiceProvider) {
        this.zendeskServiceProvider = zendeskServiceProvider;
        this.appNavigationProvider = appNavigationProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.experimentServiceProvider = experimentServiceProvider;
    }

    @Override
    public void injectMembers(SignUpChooseActivity instance) {
        // Each call to injectMembers queries all six providers anew and overwrites any earlier
        // values.
        injectZendeskService(instance, zendeskServiceProvider.get());
        // The helper's name says session store, but it writes a Navigator into appNavigation.
        injectSessionStore(instance, appNavigationProvider.get());
        // AnalyticsStrings goes to the field analyticsStrings here, not to analyticsStringValue as
        // in the sign-up activities.
        injectAnalyticsStringValue(instance, analyticsStringsProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        // ExperimentService is assigned last, so it is unset while the other five providers run.
        injectExperimentService(instance, experimentServiceProvider.get());
    }

    /**
     * Writes the SupportContact into the field zendeskService, which must be reachable from this
     * package.
     */
    public static void injectZendeskService(SignUpChooseActivity instance, SupportContact zendeskService) {
        instance.zendeskService = zendeskService;
    }

    public static void injectSessionStore(SignUpChooseActivity instance, Navigator appNavigation) {
        instance.appNavigation = appNavigation;
    }

    public static void injectAnalyticsStringValue(SignUpChooseActivity instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void injectAndroidInjector(SignUpChooseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        // Keeps the dispatching injector in the field named injector.
        instance.injector = androidInjector;
    }

    public static void injectAnalyticsService(SignUpChooseActivity instance, AnalyticsTracker analyticsService) {
        // AnalyticsTracker is stored under analyticsService, unlike the field analytics in the
        // sign-up activities.
        instance.analyticsService = analyticsService;
    }

    public static void injectExperimentService(SignUpChooseActivity instance, ExperimentService experimentService) {
        instance.experimentService = experimentService;
    }
}
