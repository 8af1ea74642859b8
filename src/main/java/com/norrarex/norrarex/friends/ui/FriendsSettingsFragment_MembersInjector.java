/*
 * Dagger members injector that fills the fragment's four public injected fields. injectMembers
 * reads each provider once per call, in this order: presenter, analytics tracker, analytics
 * strings, support service. It assigns the results through static setters, which can also be
 * called on their own to set a single field. It holds providers rather than values, so each
 * injection asks the providers again for instances.
 */
package com.norrarex.norrarex.friends.ui;

import com.norrarex.norrarex.friends.presentation.FriendsSettingsPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FriendsSettingsFragment_MembersInjector implements MembersInjector<FriendsSettingsFragment> {
    private final Provider<FriendsSettingsPresenter> presenterProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<AnalyticsStrings> analyticsStringsProvider;
    private final Provider<SupportContact> zendeskServiceProvider;

    public FriendsSettingsFragment_MembersInjector(Provider<FriendsSettingsPresenter> presenterProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings> analyticsStringsProvider,
            Provider<SupportContact> zendeskServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.zendeskServiceProvider = zendeskServiceProvider;
    }

    @Override
    public void injectMembers(FriendsSettingsFragment instance) {
        // If a provider throws, the fields after it stay unset, and any later use of them throws
        // the uninitialized-property exception.
        injectPresenter(instance, presenterProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectAnalyticsStrings(instance, analyticsStringsProvider.get());
        injectZendeskService(instance, zendeskServiceProvider.get());
    }
    /**
     * Assigns the field directly, so the field must stay non-private in the fragment.
     */
    public static void injectPresenter(FriendsSettingsFragment instance, FriendsSettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsService(FriendsSettingsFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectAnalyticsStrings(FriendsSettingsFragment instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void injectZendeskService(FriendsSettingsFragment instance, SupportContact zendeskService) {
        instance.zendeskService = zendeskService;
    }

}
