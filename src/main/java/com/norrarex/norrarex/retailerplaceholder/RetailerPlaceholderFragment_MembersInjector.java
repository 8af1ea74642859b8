/*
 * Dagger members injector that fills RetailerPlaceholderFragment's four public @Inject fields from
 * their providers. injectMembers calls each provider once per injection and assigns, in order, the
 * analytics tracker, the analytics strings, the bottom navigator and the presenter. The static
 * inject methods let other generated code set a single field directly, without an injector
 * instance.
 */
package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cards.PaymentCardsPresenter;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailerPlaceholderFragment_MembersInjector implements MembersInjector<RetailerPlaceholderFragment> {
    /**
     * Providers are stored, not called, until injectMembers runs. Each injection therefore gets
     * whatever its provider returns at that moment, a new or a shared instance, depending on the
     * binding.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AnalyticsStrings> analyticsStringValueProvider;
    private final Provider<Navigator> bottomNavigatorProvider;
    private final Provider<PaymentCardsPresenter> presenterProvider;

    public RetailerPlaceholderFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<AnalyticsStrings> analyticsStringValueProvider, Provider<Navigator> bottomNavigatorProvider, Provider<PaymentCardsPresenter> presenterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.analyticsStringValueProvider = analyticsStringValueProvider;
        this.bottomNavigatorProvider = bottomNavigatorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that matches the constructor.
     */
    public static MembersInjector<RetailerPlaceholderFragment> create(Provider<AnalyticsTracker> analyticsProvider, Provider<AnalyticsStrings> analyticsStringValueProvider, Provider<Navigator> bottomNavigatorProvider, Provider<PaymentCardsPresenter> presenterProvider) {
        return new RetailerPlaceholderFragment_MembersInjector(analyticsProvider, analyticsStringValueProvider, bottomNavigatorProvider, presenterProvider);
    }

    /**
     * Provider results are not checked for null here; a null is assigned as-is and surfaces only
     * when the fragment's guarded code reads that field.
     */
    @Override
    public void injectMembers(RetailerPlaceholderFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectAnalyticsStringValue(instance, analyticsStringValueProvider.get());
        injectBottomNavigator(instance, bottomNavigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
    /**
     * Assigns the field directly; the other static inject methods below work the same way.
     */
    public static void injectAnalytics(RetailerPlaceholderFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalyticsStringValue(RetailerPlaceholderFragment instance, AnalyticsStrings analyticsStringValue) {
        instance.analyticsStringValue = analyticsStringValue;
    }

    public static void injectBottomNavigator(RetailerPlaceholderFragment instance, Navigator bottomNavigator) {
        instance.bottomNavigator = bottomNavigator;
    }

    public static void injectPresenter(RetailerPlaceholderFragment instance, PaymentCardsPresenter presenter) {
        instance.presenter = presenter;
    }
}
