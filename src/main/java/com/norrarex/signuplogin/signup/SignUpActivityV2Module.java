/*
 * Dagger module that supplies SignUpBasePresenter for SignUpActivityV2 by constructing a
 * SignUpPresenter3 from the activity and ten injected services. It is installed through
 * SignUpActivityV2Subcomponent, which binds the activity instance.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpBasePresenter;
import com.norrarex.signuplogin.signup2.SignUpPresenter3;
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
public final class SignUpActivityV2Module {

    /**
     * Unscoped, so every request builds a fresh presenter; unlike the first sign-up module it
     * takes no ContentFlagService.
     */
    @Provides
    public final SignUpBasePresenter provideSignUpPresenter(SignUpActivityV2 activity, ExperimentService experimentService, AuthService signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue, KeyValueStore sharedPreferenceService, RegionAnalyticsTracker mixPanelService, SupportContact zendeskService, AppConfigService appConfigService, DomainVerificationInteractor domainVerificationInteractor, SessionRepository securedPreferenceService) {
        // Arguments are reordered for the constructor: lifecycle events and a new
        // ConnectivityMonitor on the activity come first, then the experiment service,
        // SupportContact and region tracker ahead of the auth service.
        return new SignUpPresenter3(activity, activity.getLifecycleEvents(), new ConnectivityMonitor(activity), experimentService, zendeskService, mixPanelService, signUpInteractor, analyticsService, analyticsStringValue, sharedPreferenceService, appConfigService, domainVerificationInteractor, securedPreferenceService);
    }
}
