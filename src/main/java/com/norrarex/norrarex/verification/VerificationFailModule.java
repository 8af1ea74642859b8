/*
 * Provides the failure screen's StartupPresenter by building StartupPresenterImpl directly, with
 * the activity as its view and the activity's lifecycle events.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.startup.StartupPresenter;
import com.norrarex.norrarex.startup.StartupPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class VerificationFailModule {

	@Provides
	public final StartupPresenter provideFailPresenter(VerificationFailActivity activity) {
		// Builds a new presenter on each call. The view and the lifecycle stream both come from
		// the same activity, so the presenter follows that activity's events.
		return new StartupPresenterImpl(activity, activity.getLifecycleEvents());
	}
}
