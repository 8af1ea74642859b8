/*
 * Dagger module used by both the TermsFragment and TermsFragment2 subcomponents. It supplies a
 * TermsView for the first, a SignUpFormView2 for the second, and the TermsActivityV2 as the
 * SignUpView. Each fragment's presenter is built from the fragment, its lifecycle events and a new
 * ConnectivityMonitor on the context from requireContextOrApp.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.signuplogin.signup2.SignUpFormView2;
import com.norrarex.signuplogin.signup2.TermsPresenter;
import com.norrarex.signuplogin.signup2.TermsPresenter2;
import com.norrarex.signuplogin.signup2.TermsView;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.Module;
import dagger.Provides;

@Module
public final class TermsFragmentModule {

    /**
     * TermsPresenter2 serves as the TermsView; unlike the TermsFragment2 presenter, it gets no
     * ExperimentService.
     */
    @Provides
    public final TermsView provideFragmentPresenter(TermsFragment fragment, TermsApi termsInteractor, AppConfigService appConfig, AnalyticsTracker analytics, AnalyticsStrings analyticsValues) {
        return new TermsPresenter2(fragment, fragment.getLifecycleEvents(), new ConnectivityMonitor(fragment.requireContextOrApp()), termsInteractor, appConfig, analytics, analyticsValues);
    }

    /**
     * Exposes the TermsActivityV2 itself as the SignUpView, so a bound TermsActivityV2 is needed
     * wherever this binding is requested.
     */
    @Provides
    public final SignUpView provideView(TermsActivityV2 activity) {
        return activity;
    }

    @Provides
    public final SignUpFormView2 provideTermsFragmentPresenter(TermsFragment2 fragment, ExperimentService experimentService, TermsApi termsRequester, UserRepository userInteractor, RegionAnalyticsTracker mixPanelService, AppConfigService appConfigService, KeyValueStore preferencesService, AnalyticsTracker analytics, AnalyticsStrings analyticsValues, ContentFlagService yoyoContentFlagRequester) {
        // The constructor order differs from the parameters: the region tracker comes right after
        // the ExperimentService, before the terms API.
        return new TermsPresenter(fragment, fragment.getLifecycleEvents(), new ConnectivityMonitor(fragment.requireContextOrApp()), experimentService, mixPanelService, termsRequester, userInteractor, appConfigService, preferencesService, analytics, analyticsValues, yoyoContentFlagRequester);
    }
}
