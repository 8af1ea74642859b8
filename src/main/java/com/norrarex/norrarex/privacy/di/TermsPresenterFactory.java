/*
 * Static Dagger helper that builds the terms presenter by calling TermsModule.providePresenter
 * with the given fragment, API, config and analytics objects. The result is checked before it is
 * returned, so a null from the module fails here with an exception instead of reaching the
 * fragment's presenter field. The class is abstract and has no instance members; only the static
 * method is used.
 */
package com.norrarex.norrarex.privacy.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.privacy.TermsPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TermsPresenterFactory implements Factory<TermsPresenter> {

    public static TermsPresenter providePresenter(TermsModule instance, PrivacySettingsFragment fragment, TermsApi termsRequester,
            AppConfigService appConfig, AnalyticsTracker analyticsService, AnalyticsStrings analyticsValues) {
        TermsPresenter proxyProvidePresenter = instance.providePresenter(fragment, termsRequester, appConfig,
                analyticsService, analyticsValues);
        // Dagger's Preconditions.checkNotNull throws a NullPointerException when the module
        // returns null.
        Preconditions.checkNotNull(proxyProvidePresenter);
        return proxyProvidePresenter;
    }
}
