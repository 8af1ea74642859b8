/*
 * Dagger module for the phone-entry screen. It exposes VerificationPhoneActivity itself as the
 * PhoneNumberView and its lifecycle events as an Observable. Through the included Bindings
 * interface, it maps PhoneNumberPresenter to PhoneNumberPresenterImpl.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.verification.phone.PhoneNumberPresenter;
import com.norrarex.norrarex.verification.phone.PhoneNumberPresenterImpl;
import com.norrarex.norrarex.verification.phone.PhoneNumberView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(
	includes = {VerificationPhoneModule.Bindings.class}
)
public final class VerificationPhoneModule {

	@Provides
	public final PhoneNumberView providePhoneView(VerificationPhoneActivity activity) {
		// The view is the activity object itself, so view calls run the activity's own methods.
		return activity;
	}

	@Provides
	public final Observable<LifecycleEvent> providePhoneLifecycle(VerificationPhoneActivity activity) {
		// The stream comes from the base lifecycle activity.
		return activity.getLifecycleEvents();
	}

	@dagger.Module
	public interface Bindings {
		/**
		 * Any request for PhoneNumberPresenter receives the PhoneNumberPresenterImpl instance that
		 * Dagger constructs.
		 */
		@Binds
		PhoneNumberPresenter bindPhonePresenter(PhoneNumberPresenterImpl phoneNumberPresenterImpl);
	}
}
