/*
 * Supplies the sign-up presenter for ConfirmDetailsActivity by building a SignUpPresenterImpl from
 * the activity and eight injected services.
 */
package com.norrarex.signuplogin.confirmdetails;

import com.norrarex.signuplogin.presentation.signup.SignUpPresenter;
import com.norrarex.signuplogin.presentation.signup.SignUpPresenterImpl;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;

import dagger.Module;
import dagger.Provides;

@Module
public final class ConfirmDetailsModule {

    /**
     * Carries no scope annotation, so each provision constructs a fresh SignUpPresenterImpl.
     */
    @Provides
    public final SignUpPresenter providePresenter(ConfirmDetailsActivity activity, AuthService signUpInteractor, RegionAnalyticsTracker mixpanelService, NetworkGate connectivityServiceInterface, SupportContact zendeskService, ExperimentService experimentService, AnalyticsTracker analyticsService, DomainVerificationInteractor domainVerificationInteractor, KeyValueStore preferenceServiceInterface) {
        // The activity is passed twice, as the view and as the source of its lifecycle events. The
        // constructor takes the experiment service before the support contact, the reverse of this
        // method's parameter order, so any reordering must follow the constructor.
        return new SignUpPresenterImpl(activity, activity.getLifecycleEvents(), signUpInteractor, mixpanelService, connectivityServiceInterface, experimentService, zendeskService, analyticsService, domainVerificationInteractor, preferenceServiceInterface);
    }
}
