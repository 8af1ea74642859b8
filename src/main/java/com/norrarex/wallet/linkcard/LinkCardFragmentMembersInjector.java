/*
 * Static helpers that each assign one injected dependency straight into the matching public field
 * of a LinkCardFragment; the class is abstract and only these static methods are meant to be
 * called.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class LinkCardFragmentMembersInjector implements MembersInjector<LinkCardFragment> {

    public static void injectPresenter(LinkCardFragment instance, LinkCardPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalytics(LinkCardFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalyticsStrings(LinkCardFragment instance,
                                              AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

}
