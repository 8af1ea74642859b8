/*
 * Static member-injection helpers for PlacesFragment: each takes the fragment and writes one field
 * directly, the analytics tracker, the analytics string service or the presenter, so those fields
 * must be reachable from this package and are set only after the fragment exists.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.places.presenter.PlacesPresenter;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.MembersInjector;

public abstract class FragmentMembersInjector implements MembersInjector<PlacesFragment> {

    public static void injectAnalyticsService(PlacesFragment instance, RegionAnalyticsTracker analyticsService) {
        instance.analytics = analyticsService;
    }

    public static void injectUtils(PlacesFragment instance, AnalyticsStringService analyticsStringService) {
        instance.analyticsStringService = analyticsStringService;
    }

    public static void injectPresenter(PlacesFragment instance, PlacesPresenter presenter) {
        instance.presenter = presenter;
    }
}
