package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpBasePresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Each setter writes one distinct non-private SignUpActivityV2 field and nothing else, so the
 * setters can run in any order.
 */
public final class SignUpActivityV2_MembersInjector implements MembersInjector<SignUpActivityV2> {

    public static void injectPresenter(SignUpActivityV2 instance, SignUpBasePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAndroidInjector(SignUpActivityV2 instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.injector = androidInjector;
    }

    /**
     * Stores a SessionRepository in securePreference. Method and field names differ, so match by
     * parameter type.
     */
    public static void injectSecuredPreferenceService(SignUpActivityV2 instance, SessionRepository securePreference) {
        instance.securePreference = securePreference;
    }

    public static void injectAppConfigService(SignUpActivityV2 instance, AppConfigService appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectAnalyticsService(SignUpActivityV2 instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * Despite the method name, this sets appNavigation from a Navigator.
     */
    public static void injectSessionStore(SignUpActivityV2 instance, Navigator appNavigation) {
        instance.appNavigation = appNavigation;
    }

    public static void injectAnalyticsStringValue(SignUpActivityV2 instance, AnalyticsStrings analyticsStringValue) {
        instance.analyticsStringValue = analyticsStringValue;
    }
}
