package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cardsettings.CardSettingsPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

/**
 * Injects CardDetailFragment despite this class name. The method names differ from the fields:
 * injectPreferences sets analyticsString, and injectUserSession sets presenter.
 */
public abstract class PreferenceFragment_MembersInjector implements MembersInjector<CardDetailFragment> {

    public static void injectPreferences(CardDetailFragment instance, AnalyticsStrings preferences) {
        instance.analyticsString = preferences;
    }

    public static void injectAnalytics(CardDetailFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectUserSession(CardDetailFragment instance,
                                         CardSettingsPresenter userSession) {
        instance.presenter = userSession;
    }
}
