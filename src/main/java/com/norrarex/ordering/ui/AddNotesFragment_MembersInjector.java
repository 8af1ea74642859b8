/*
 * Sets each injected field of AddNotesFragment through its own static method that writes the field
 * directly. The interface's injectMembers throws, so code that injects this fragment must use
 * these setters.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.promocode.PromoCodePresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.MembersInjector;

public final class AddNotesFragment_MembersInjector implements MembersInjector<AddNotesFragment> {
    /**
     * There is no null check: passing null leaves the field null, and the fragment's getter then
     * throws on first use.
     */
    public static void injectOrderingActivityInterface(AddNotesFragment instance, OrderingActivityInterface orderingActivityInterface) {
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    public static void injectAnalytics(AddNotesFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalyticsStringService(AddNotesFragment instance, AnalyticsStringService analyticsStringService) {
        instance.analyticsStringService = analyticsStringService;
    }

    public static void injectPresenter(AddNotesFragment instance, PromoCodePresenter presenter) {
        instance.presenter = presenter;
    }

    // Members are injected only through the static inject methods above.
    @Override
    public void injectMembers(AddNotesFragment instance) {
        throw new UnsupportedOperationException();
    }
}
