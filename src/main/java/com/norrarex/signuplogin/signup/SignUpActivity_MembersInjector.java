package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Each setter assigns one distinct non-private SignUpActivity field and does nothing else, so the
 * calling order has no effect.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {

    public static void injectAppConfigService(SignUpActivity instance, AppConfigService appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectAnalyticsStringValue(SignUpActivity instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    /**
     * Despite the method name, this writes a Navigator into appNavigation.
     */
    public static void injectSessionStore(SignUpActivity instance, Navigator appNavigation) {
        instance.appNavigation = appNavigation;
    }

    /**
     * Stores a SessionRepository in securePreferences. Match by parameter type, not by name.
     */
    public static void injectSecuredPreferenceService(SignUpActivity instance, SessionRepository securePreferences) {
        instance.securePreferences = securePreferences;
    }

    public static void injectPresenter(SignUpActivity instance, SignUpPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAndroidInjector(SignUpActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.injector = androidInjector;
    }

    public static void injectAnalyticsService(SignUpActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
