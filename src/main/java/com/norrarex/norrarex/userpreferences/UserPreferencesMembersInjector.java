/*
 * Static setters that fill the fragment's three public @Inject fields, each by direct assignment.
 * The fragment relies on these having run through AndroidSupportInjection.inject in onCreate
 * before the presenter is first used.
 */
package com.norrarex.norrarex.userpreferences;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.preferences.PreferencesPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class UserPreferencesMembersInjector implements MembersInjector<UserPreferencesFragment> {
  public static void injectPresenter(UserPreferencesFragment userPreferencesFragment, PreferencesPresenter presenter) {
    userPreferencesFragment.presenter = presenter;
  }

  public static void injectAnalytics(UserPreferencesFragment userPreferencesFragment, AnalyticsTracker analytics) {
    userPreferencesFragment.analytics = analytics;
  }

  public static void injectLoader(UserPreferencesFragment userPreferencesFragment, AnalyticsStrings loader) {
    userPreferencesFragment.loader = loader;
  }
}
