/*
 * Static helper that produces a SignUpBasePresenter by calling provideSignUpPresenter on a
 * supplied SignUpActivityV2Module. It forwards the activity and ten services in the module's
 * order, and it fails with an exception when the module's result is null.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpBasePresenter;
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
 * passed in.
 */
public abstract class SignUpActivityV2PresenterFactory implements Factory<SignUpBasePresenter> {

    /**
     * Takes one input fewer than the first sign-up proxy, with no ContentFlagService, matching the
     * module's provider.
     */
    public static SignUpBasePresenter proxyProvideSignUpPresenter(SignUpActivityV2Module instance, SignUpActivityV2 activity, ExperimentService experimentService, AuthService signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue, KeyValueStore sharedPreferenceService, RegionAnalyticsTracker mixPanelService, SupportContact zendeskService, AppConfigService appConfigService, DomainVerificationInteractor domainVerificationInteractor, SessionRepository securedPreferenceService) {
        // Any exception from the module or the presenter constructor propagates to the caller
        // unchanged.
        SignUpBasePresenter presenter = instance.provideSignUpPresenter(activity, experimentService, signUpInteractor, analyticsService, analyticsStringValue, sharedPreferenceService, mixPanelService, zendeskService, appConfigService, domainVerificationInteractor, securedPreferenceService);
        // The result of Preconditions.e is ignored, so the returned object is exactly the one the module
        // made.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
