/*
 * Tells Dagger how to build the reset screen's presenter from the activity and three services
 * supplied by the enclosing graph.
 */
package com.norrarex.signuplogin.resetpassword;

import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordPresenter;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordPresenterImpl;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public final class ResetPasswordModule {
	@Provides
	public final ResetPasswordPresenter providePresenter(final ResetPasswordActivity activity, final RegionAnalyticsTracker mixPanelServiceInterface, final NetworkGate connectivityServiceInterface, final SessionService sessionRequester) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(mixPanelServiceInterface, "mixPanelServiceInterface");
		Intrinsics.checkNotNullParameter(connectivityServiceInterface, "connectivityServiceInterface");
		Intrinsics.checkNotNullParameter(sessionRequester, "sessionRequester");
		return new ResetPasswordPresenterImpl(activity, activity.getLifecycleEvents(), mixPanelServiceInterface, connectivityServiceInterface, sessionRequester);
	}
}
