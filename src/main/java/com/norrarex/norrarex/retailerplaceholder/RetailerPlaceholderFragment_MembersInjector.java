package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cards.PaymentCardsPresenter;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public final class RetailerPlaceholderFragment_MembersInjector implements MembersInjector<RetailerPlaceholderFragment> {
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
