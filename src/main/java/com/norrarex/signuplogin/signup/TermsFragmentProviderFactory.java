package com.norrarex.signuplogin.signup;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.signuplogin.signup2.TermsView;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns the TermsView built by provideFragmentPresenter. The result of Preconditions.e is ignored, so this
 * is the module's own object.
 */
public abstract class TermsFragmentProviderFactory implements Factory<TermsView> {

    public static TermsView proxyProvideFragmentPresenter(TermsFragmentModule instance, TermsFragment fragment, TermsApi termsInteractor, AppConfigService appConfig, AnalyticsTracker analytics, AnalyticsStrings analyticsValues) {
        TermsView presenter = instance.provideFragmentPresenter(fragment, termsInteractor, appConfig, analytics, analyticsValues);
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
