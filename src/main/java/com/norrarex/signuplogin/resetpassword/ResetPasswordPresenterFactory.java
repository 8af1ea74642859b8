package com.norrarex.signuplogin.resetpassword;

import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordPresenter;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.a.g_2;

public final class ResetPasswordPresenterFactory implements dagger.a.c<ResetPasswordPresenter> {

	/**
	 * Builds the presenter through the given module. Whatever providePresenter returns is passed
	 * to g_2.e and then returned unchanged.
	 */
	public static ResetPasswordPresenter proxyProvidePresenter(ResetPasswordModule module, ResetPasswordActivity activity, RegionAnalyticsTracker mixPanelServiceInterface, NetworkGate connectivityServiceInterface, SessionService sessionRequester) {
		ResetPasswordPresenter providePresenter = module.providePresenter(activity, mixPanelServiceInterface, connectivityServiceInterface, sessionRequester);
		g_2.e(providePresenter);
		return providePresenter;
	}

}
