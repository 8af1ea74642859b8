/*
 * Provides the login presenter by wiring LoginPresenterImpl with injected services plus a few
 * helpers it builds itself from the activity.
 */
package com.norrarex.signuplogin.login;

import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.signuplogin.presentation.login.LoginPresenter;
import com.norrarex.signuplogin.presentation.login.LoginPresenterImpl;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoginModule {

    @Provides
    public final LoginPresenter providePresenter(LoginActivity activity, SessionService sessionRequester, AuthService signUpInteractor, ExperimentService experimentService, AnalyticsTracker analyticsService, RegionAnalyticsTracker mixPanelService, SessionRepository securedPreferenceServiceInterface) {
        // ConnectivityMonitor, PreferenceStore and FeatureFlags are created here rather than
        // injected, so every presenter gets its own instances. The first two take the activity as
        // context, and the activity also serves as the view and the source of lifecycle events.
        return new LoginPresenterImpl(activity, activity.getLifecycleEvents(), new ConnectivityMonitor(activity), mixPanelService, sessionRequester, signUpInteractor, experimentService, new PreferenceStore(activity), new FeatureFlags(), analyticsService, securedPreferenceServiceInterface);
    }
}
