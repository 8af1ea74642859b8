/*
 * Builds the SignUpPresenter for ConfirmDetailsActivity by delegating to
 * ConfirmDetailsModule.providePresenter with the activity and its injected services, then rejects
 * a null result before handing the presenter on.
 */
package com.norrarex.signuplogin.confirmdetails;

import com.norrarex.signuplogin.presentation.signup.SignUpPresenter;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfirmDetailsFactory implements Factory<SignUpPresenter> {
    /**
     * Arguments are forwarded unchanged and in the order providePresenter declares them, so the
     * activity and each service reach the presenter exactly as received here.
     */
    public static SignUpPresenter create(ConfirmDetailsModule module, ConfirmDetailsActivity activity, AuthService signUpInteractor, RegionAnalyticsTracker mixpanelService, NetworkGate connectivityServiceInterface, SupportContact zendeskService, ExperimentService experimentService, AnalyticsTracker analyticsService, DomainVerificationInteractor domainVerificationInteractor, KeyValueStore preferenceServiceInterface) {
        SignUpPresenter presenter = module.providePresenter(activity, signUpInteractor, mixpanelService, connectivityServiceInterface, zendeskService, experimentService, analyticsService, domainVerificationInteractor, preferenceServiceInterface);
        // Dagger's checkNotNull throws NullPointerException when the module returns null, so a
        // null presenter fails here instead of being injected.
        Preconditions.checkNotNull(presenter);
        return (SignUpPresenter) presenter;
    }
}
