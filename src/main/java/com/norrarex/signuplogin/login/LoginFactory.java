/*
 * Produces the LoginPresenter for LoginActivity by forwarding the activity and its injected
 * services to LoginModule.providePresenter, then rejects a null result.
 */
package com.norrarex.signuplogin.login;

import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.signuplogin.presentation.login.LoginPresenter;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoginFactory implements Factory<LoginPresenter> {
    public static LoginPresenter create(LoginModule module, LoginActivity activity, SessionService sessionRequester, AuthService signUpInteractor, ExperimentService experimentService, AnalyticsTracker analyticsService, RegionAnalyticsTracker mixPanelService, SessionRepository securedPreferenceServiceInterface) {
        LoginPresenter presenter = module.providePresenter(activity, sessionRequester, signUpInteractor, experimentService, analyticsService, mixPanelService, securedPreferenceServiceInterface);
        // Throws NullPointerException if the module returned null, so injection fails here rather
        // than leaving the activity with a null presenter.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
