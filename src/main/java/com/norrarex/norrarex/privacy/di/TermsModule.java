package com.norrarex.norrarex.privacy.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.privacy.TermsPresenter;
import com.norrarex.norrarex.privacy.TermsPresenterImpl;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class TermsModule {

    @Provides
    public final TermsPresenter providePresenter(PrivacySettingsFragment fragment, TermsApi termsRequester,
            AppConfigService appConfig, AnalyticsTracker analyticsService, AnalyticsStrings analyticsValues) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(termsRequester, "termsRequester");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        Intrinsics.checkNotNullParameter(analyticsValues, "analyticsValues");
        // The fragment serves as both the view and the source of lifecycle events. Each presenter
        // gets its own ConnectivityMonitor as its NetworkGate, built from the fragment's context
        // or the app context.
        return new TermsPresenterImpl(fragment.getLifecycleEvents(), fragment, termsRequester, appConfig,
                new ConnectivityMonitor(fragment.requireContextOrApp()), analyticsService, analyticsValues);
    }
}
