/*
 * Static helpers that assign dependencies directly into ChooseMyPlaceFragment fields: the
 * analytics tracker goes into placesRepository, and the presenter into presenter.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class PlacesFragmentMembersInjector implements MembersInjector<ChooseMyPlaceFragment> {
    public static void injectAnalytics(ChooseMyPlaceFragment instance, AnalyticsTracker analytics) {
        instance.placesRepository = analytics;
    }

    public static void injectPresenter(ChooseMyPlaceFragment instance, RetailerPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
