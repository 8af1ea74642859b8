/*
 * Dagger module that builds the objects behind the user-preferences screen: a LinkProvider backed
 * by an Android Context, and a PreferencesPresenter bound to a UserPreferencesFragment. Dagger
 * calls these provider methods when the graph asks for either type, and the presenter provider
 * receives the LinkProvider built by the first method among its inputs.
 */
package com.norrarex.norrarex.privacypolicy.di;

import android.content.Context;

import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.preferences.PreferencesPresenter;
import com.norrarex.norrarex.preferences.PreferencesPresenterImpl;
import com.norrarex.norrarex.userpreferences.ContextLinkProvider;
import com.norrarex.norrarex.userpreferences.LinkProvider;
import com.norrarex.norrarex.userpreferences.UserPreferencesFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public final class PrivacyPolicyModule {

    @Provides
    public final LinkProvider providePrivacyPolicyUrlProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new ContextLinkProvider(context);
    }

    @Provides
    public final PreferencesPresenter providePrivacyPolicyPresenter(
            UserPreferencesFragment userPreferencesFragment,
            MarketingPreferences marketingPreferences, AnalyticsTracker analyticsTracker,
            AnalyticsStrings analyticsStrings, AppConfigService appConfigService,
            LinkProvider linkProvider) {
        // The labels in these null checks differ from the parameter names, so an exception message
        // reads fragment or interactor rather than the Java parameter name.
        Intrinsics.checkParameterIsNotNull(userPreferencesFragment, "fragment");
        Intrinsics.checkParameterIsNotNull(marketingPreferences, "interactor");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsServiceInterface");
        Intrinsics.checkParameterIsNotNull(analyticsStrings, "analyticsStrings");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(linkProvider, "privacyPolicyUrlProvider");
        // The fragment is passed both as the view and as the source of lifecycle events, while
        // ConnectivityMonitor and PreferenceStore are created fresh from its context on every call
        // rather than injected.
        return new PreferencesPresenterImpl(userPreferencesFragment.getLifecycleEvents(), userPreferencesFragment,
                marketingPreferences, new ConnectivityMonitor(userPreferencesFragment.requireContextOrApp()),
                new PreferenceStore(userPreferencesFragment.requireContextOrApp()),
                analyticsTracker, analyticsStrings, appConfigService, linkProvider);
    }
}
