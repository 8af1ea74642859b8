package com.norrarex.signuplogin.confirmdetails;

import com.norrarex.signuplogin.presentation.signup.SignUpPresenter;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes each injected field of the activity directly, which is why those fields are public rather
 * than private.
 */
public final class ConfirmDetailsActivity_MembersInjector implements MembersInjector<ConfirmDetailsActivity> {
    public static void injectPresenter(ConfirmDetailsActivity instance, SignUpPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectInjector(ConfirmDetailsActivity instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }

    public static void injectAnalyticsService(ConfirmDetailsActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectAnalyticsStrings(ConfirmDetailsActivity instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    /**
     * This repository supplies the optional id that is passed to the date-of-birth dialog.
     */
    public static void injectSecurePreferenceManager(ConfirmDetailsActivity instance, SessionRepository securePreferenceManager) {
        instance.securePreferenceManager = securePreferenceManager;
    }
}
