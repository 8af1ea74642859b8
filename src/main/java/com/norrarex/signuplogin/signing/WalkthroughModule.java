/*
 * Provides the walkthrough fragment's LandingPresenter as a LandingPresenterImpl that reports to
 * the fragment and follows the fragment's lifecycle events.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.signuplogin.landing.LandingPresenter;
import com.norrarex.signuplogin.landing.LandingPresenterImpl;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public final class WalkthroughModule {
	@Provides
	public final LandingPresenter provideLandingPresenter(WalkthroughFragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		return new LandingPresenterImpl(fragment, fragment.getLifecycleEvents());
	}

}
