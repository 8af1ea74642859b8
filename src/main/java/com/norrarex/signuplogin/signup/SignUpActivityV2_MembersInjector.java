/*
 * Fills a SignUpActivityV2's injected fields from seven providers. The constructor only stores the
 * providers. Each injectMembers call asks every provider for a value once and assigns it through a
 * static helper, in a fixed order that starts with the presenter. The helpers write the activity's
 * fields directly from this class, so those fields cannot be private, and any helper can be called
 * alone to set one field.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpBasePresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SignUpActivityV2_MembersInjector implements MembersInjector<SignUpActivityV2> {

    /**
     * Asked first, so the presenter is obtained before any other field of the activity is
     * assigned.
     */
    private final Provider<SignUpBasePresenter> presenterProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Provides the SessionRepository that injectSecuredPreferenceService stores in
     * securePreference.
     */
    private final Provider<SessionRepository> securePreferenceProvider;

    private final Provider<AppConfigService> appSettingsProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<Navigator> appNavigationProvider;

    private final Provider<AnalyticsStrings> analyticsStringValueProvider;

    /**
     * Providers are stored, not called, so nothing is built until injectMembers runs.
     */
    public SignUpActivityV2_MembersInjector(Provider<SignUpBasePresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SessionRepository> securePreferenceProvider,
            Provider<AppConfigService> appSettingsProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<Navigator> appNavigationProvider,
            Provider<AnalyticsStrings> analyticsStringValueProvider) {
        this.presenterProvider = presenterProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.securePreferenceProvider = securePreferenceProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.appNavigationProvider = appNavigationProvider;
        this.analyticsStringValueProvider = analyticsStringValueProvider;
    }

    @Override
    public void injectMembers(SignUpActivityV2 instance) {
        // Each get() is called once per injection; injecting the same activity twice asks every
        // provider again and overwrites the fields.
        injectPresenter(instance, presenterProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSecuredPreferenceService(instance, securePreferenceProvider.get());
        injectAppConfigService(instance, appSettingsProvider.get());
        injectAnalyticsService(instance, analyticsProvider.get());
        // The helper's name says session store, but it stores a Navigator into appNavigation.
        injectSessionStore(instance, appNavigationProvider.get());
        injectAnalyticsStringValue(instance, analyticsStringValueProvider.get());
    }

    /**
     * Static, taking the target as an argument, so it works without an injector instance.
     */
    public static void injectPresenter(SignUpActivityV2 instance, SignUpBasePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAndroidInjector(SignUpActivityV2 instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.injector = androidInjector;
    }

    public static void injectSecuredPreferenceService(SignUpActivityV2 instance, SessionRepository securePreference) {
        instance.securePreference = securePreference;
    }

    /**
     * Assigns the AppConfigService to appSettings; the parameter name, not the type name, matches
     * the field.
     */
    public static void injectAppConfigService(SignUpActivityV2 instance, AppConfigService appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectAnalyticsService(SignUpActivityV2 instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectSessionStore(SignUpActivityV2 instance, Navigator appNavigation) {
        instance.appNavigation = appNavigation;
    }

    public static void injectAnalyticsStringValue(SignUpActivityV2 instance, AnalyticsStrings analyticsStringValue) {
        instance.analyticsStringValue = analyticsStringValue;
    }
}
