/*
 * Sets the five injected fields of ConfirmDetailsActivity from dagger Providers passed to the
 * constructor. injectMembers calls get on each provider once per injection, in field order, and
 * assigns each result through a matching static helper. The helpers can also be used on their own
 * to set a single field.
 */
package com.norrarex.signuplogin.confirmdetails;

import com.norrarex.signuplogin.presentation.signup.SignUpPresenter;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ConfirmDetailsActivity_MembersInjector implements MembersInjector<ConfirmDetailsActivity> {
    private final Provider<SignUpPresenter> presenterProvider;
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<AnalyticsStrings> analyticsStringsProvider;
    private final Provider<SessionRepository> securePreferenceManagerProvider;

    /**
     * Keeps the providers rather than values, so each injection gets whatever the providers return
     * at that moment.
     */
    public ConfirmDetailsActivity_MembersInjector(Provider<SignUpPresenter> presenterProvider, Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings> analyticsStringsProvider, Provider<SessionRepository> securePreferenceManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.injectorProvider = injectorProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.securePreferenceManagerProvider = securePreferenceManagerProvider;
    }

    /**
     * Runs during AndroidInjection.inject in the activity's onCreate, before the activity reads
     * any of these fields.
     */
    @Override
    public void injectMembers(ConfirmDetailsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectInjector(instance, injectorProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectAnalyticsStrings(instance, analyticsStringsProvider.get());
        injectSecurePreferenceManager(instance, securePreferenceManagerProvider.get());
    }

    /**
     * Assigns directly to the public field, which is why the activity's injected fields are not
     * private.
     */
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

    public static void injectSecurePreferenceManager(ConfirmDetailsActivity instance, SessionRepository securePreferenceManager) {
        instance.securePreferenceManager = securePreferenceManager;
    }
}
