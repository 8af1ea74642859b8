/*
 * Static helper that obtains a TermsFragment2's SignUpFormView2 from a supplied
 * TermsFragmentModule, forwarding the fragment and nine services and throwing if the module
 * returns null.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.signuplogin.signup2.SignUpFormView2;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Abstract and stateless; the static method needs no instance, only the module passed by the
 * caller.
 */
public abstract class TermsFragmentPresenterFactory implements Factory<SignUpFormView2> {

    /**
     * Passes its ten inputs to provideTermsFragmentPresenter in the module's order. The module's
     * object is returned, because the result of Preconditions.e is ignored.
     */
    public static SignUpFormView2 proxyProvideTermsFragmentPresenter(TermsFragmentModule instance, TermsFragment2 fragment, ExperimentService experimentService, TermsApi termsRequester, UserRepository userInteractor, RegionAnalyticsTracker mixPanelService, AppConfigService appConfigService, KeyValueStore preferencesService, AnalyticsTracker analytics, AnalyticsStrings analyticsValues, ContentFlagService yoyoContentFlagRequester) {
        // Arguments keep provideTermsFragmentPresenter's order; the module then rearranges them
        // for the TermsPresenter constructor and makes a new ConnectivityMonitor.
        SignUpFormView2 presenter = instance.provideTermsFragmentPresenter(fragment, experimentService, termsRequester, userInteractor, mixPanelService, appConfigService, preferencesService, analytics, analyticsValues, yoyoContentFlagRequester);
        // Dagger's check would raise NullPointerException on null, which the module's constructor
        // call never yields.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
