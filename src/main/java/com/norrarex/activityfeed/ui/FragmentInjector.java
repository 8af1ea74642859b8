/*
 * Members injector for ActivityFeedFragment. injectMembers assigns null to injector, analytics and
 * bottomNavigation, and the static helpers write given values directly into those public fields.
 * While they are null, the fragment's androidInjector, onResume and onCountChanged throw the
 * uninitialized-property error.
 */
package com.norrarex.activityfeed.ui;

import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector implements MembersInjector<ActivityFeedFragment> {
    public void injectMembers(ActivityFeedFragment fragment) {
        FragmentInjector.injectInjector(fragment, null);
        FragmentInjector.injectAnalytics(fragment, null);
        FragmentInjector.injectBottomNavigation(fragment, null);
    }

    public static void injectInjector(ActivityFeedFragment fragment, DispatchingAndroidInjector<Object> injector) {
        fragment.injector = injector;
    }

    public static void injectAnalytics(ActivityFeedFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void injectBottomNavigation(ActivityFeedFragment fragment, Navigator bottomNavigation) {
        fragment.bottomNavigation = bottomNavigation;
    }
}
