/*
 * Exposes a static route that builds the reset screen's presenter by calling
 * ResetPasswordModule.providePresenter and rejects a null result before returning it.
 */
package com.norrarex.signuplogin.resetpassword;

import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordPresenter;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.internal.Preconditions;

public abstract class ResetPasswordPresenterFactory implements dagger.internal.Factory<ResetPasswordPresenter> {

	/**
	 * Builds the presenter through the given module. Whatever providePresenter returns is passed
	 * to Preconditions.e and then returned unchanged.
	 */
	public static ResetPasswordPresenter proxyProvidePresenter(ResetPasswordModule module, ResetPasswordActivity activity, RegionAnalyticsTracker mixPanelServiceInterface, NetworkGate connectivityServiceInterface, SessionService sessionRequester) {
		ResetPasswordPresenter providePresenter = module.providePresenter(activity, mixPanelServiceInterface, connectivityServiceInterface, sessionRequester);
		// Dagger's checkNotNull throws a NullPointerException if the module returned null, so
		// callers never receive a null presenter from this path.
		Preconditions.checkNotNull(providePresenter);
		return providePresenter;
	}

}
