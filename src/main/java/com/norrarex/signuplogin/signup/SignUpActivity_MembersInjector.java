/*
 * Fills a SignUpActivity's injected fields from seven providers held since construction. Each
 * injectMembers call queries every provider once, in a fixed order that begins with
 * AppConfigService and reaches the presenter fifth. Each value goes to a static helper that writes
 * one field directly. Because the helpers assign the activity's fields from another class, those
 * fields cannot be private.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {

    private final Provider<AppConfigService> appConfigProvider;

    private final Provider<AnalyticsStrings> analyticsStringsProvider;

    private final Provider<Navigator> appNavigationProvider;

    private final Provider<SessionRepository> securePreferencesProvider;

    private final Provider<SignUpPresenter> presenterProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * The constructor only stores providers; nothing is created until injectMembers runs.
     */
    public SignUpActivity_MembersInjector(Provider<AppConfigService> appConfigProvider,
            Provider<AnalyticsStrings> analyticsStringsProvider,
            Provider<Navigator> appNavigationProvider,
            Provider<SessionRepository> securePreferencesProvider,
            Provider<SignUpPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        this.appConfigProvider = appConfigProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.appNavigationProvider = appNavigationProvider;
        this.securePreferencesProvider = securePreferencesProvider;
        this.presenterProvider = presenterProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(SignUpActivity instance) {
        // Fields are set in this sequence, so while the presenter provider runs, the first four
        // fields are already assigned and the last two are not.
        injectAppConfigService(instance, appConfigProvider.get());
        injectAnalyticsStringValue(instance, analyticsStringsProvider.get());
        // Despite the helper's name, this stores a Navigator in appNavigation.
        injectSessionStore(instance, appNavigationProvider.get());
        injectSecuredPreferenceService(instance, securePreferencesProvider.get());
        // A second injection of the same activity calls every provider again and replaces each
        // field.
        injectPresenter(instance, presenterProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAnalyticsService(instance, analyticsProvider.get());
    }

    public static void injectAppConfigService(SignUpActivity instance, AppConfigService appConfig) {
        // AppConfigService goes to the field appConfigService, while the V2 activity keeps it in
        // appSettings.
        instance.appConfigService = appConfig;
    }

    public static void injectAnalyticsStringValue(SignUpActivity instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStringValue = analyticsStrings;
    }

    public static void injectSessionStore(SignUpActivity instance, Navigator appNavigation) {
        instance.appNavigation = appNavigation;
    }

    /**
     * Stores a SessionRepository in securePreference. Match by parameter type, not by name.
     */
    public static void injectSecuredPreferenceService(SignUpActivity instance, SessionRepository securePreferences) {
        instance.securePreference = securePreferences;
    }

    public static void injectPresenter(SignUpActivity instance, SignUpPresenter presenter) {
        // The presenter field holds SignUpPresenter, the type the first sign-up module provides.
        instance.presenter = presenter;
    }

    public static void injectAndroidInjector(SignUpActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        // The DispatchingAndroidInjector<Object> is kept in the field named injector.
        instance.injector = androidInjector;
    }

    public static void injectAnalyticsService(SignUpActivity instance, AnalyticsTracker analytics) {
        // Set last, so the analytics field is still unassigned while every earlier provider runs.
        instance.analytics = analytics;
    }
}
