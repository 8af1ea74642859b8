/*
 * Dagger module that supplies the SignUpPresenter for a SignUpActivity by building a
 * SignUpPresenter2 from the activity and eleven injected services. SignUpActivitySubcomponent
 * installs it, and that subcomponent's bound SignUpActivity instance fills the activity parameter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.signuplogin.signup2.SignUpPresenter;
import com.norrarex.signuplogin.signup2.SignUpPresenter2;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import dagger.Module;
import dagger.Provides;

@Module
public final class SignUpActivityModule {

    /**
     * No scope annotation, so each request for SignUpPresenter calls this method again and gets a
     * new presenter.
     */
    @Provides
    public final SignUpPresenter providePresenter(SignUpActivity activity, ExperimentService experimentService, AuthService signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue, KeyValueStore sharedPreferenceService, RegionAnalyticsTracker mixPanelService, SupportContact zendeskService, AppConfigService appConfigService, DomainVerificationInteractor domainVerificationInteractor, SessionRepository securedPreferenceService, ContentFlagService contentFlagRequester) {
        // The constructor's order differs from the parameter list: the SupportContact and region
        // tracker come before the auth service, and a new ConnectivityMonitor is built on the
        // activity for each presenter.
        return new SignUpPresenter2(activity, activity.getLifecycleEvents(), new ConnectivityMonitor(activity), experimentService, zendeskService, mixPanelService, signUpInteractor, analyticsService, analyticsStringValue, sharedPreferenceService, appConfigService, domainVerificationInteractor, securedPreferenceService, contentFlagRequester);
    }
}
