/*
 * Static entry point that builds a SignUpPresenter by calling a given SignUpActivityModule,
 * forwarding the activity and its eleven services unchanged and rejecting a null result.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.signuplogin.signup2.SignUpPresenter;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Abstract and stateless, so its static method is reached without an instance and needs the module
 * passed in by the caller.
 */
public abstract class SignUpActivityPresenterFactory implements Factory<SignUpPresenter> {

    /**
     * Arguments pass straight through in providePresenter's own order; the reordering for the
     * presenter constructor happens inside the module, not here.
     */
    public static SignUpPresenter proxyProvidePresenter(SignUpActivityModule instance, SignUpActivity activity, ExperimentService experimentService, AuthService signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue, KeyValueStore sharedPreferenceService, RegionAnalyticsTracker mixPanelService, SupportContact zendeskService, AppConfigService appConfigService, DomainVerificationInteractor domainVerificationInteractor, SessionRepository securedPreferenceService, ContentFlagService contentFlagRequester) {
        SignUpPresenter presenter = instance.providePresenter(activity, experimentService, signUpInteractor, analyticsService, analyticsStringValue, sharedPreferenceService, mixPanelService, zendeskService, appConfigService, domainVerificationInteractor, securedPreferenceService, contentFlagRequester);
        // Dagger's check throws NullPointerException if the module returned null; with the
        // module's direct constructor call that cannot occur.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
