/*
 * Dagger module for the code-entry screen, whose two @Provides methods both take the activity as
 * their only input. It exposes the activity itself as the CodeVerificationView and its lifecycle
 * events as an Observable. Through the included Bindings interface, it maps
 * CodeVerificationPresenter to CodeVerificationPresenterImpl.
 */
package com.norrarex.norrarex.verification;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.verification.phone.CodeVerificationPresenter;
import com.norrarex.norrarex.verification.phone.CodeVerificationPresenterImpl;
import com.norrarex.norrarex.verification.phone.CodeVerificationView;

import io.reactivex.Observable;

@Module(
	includes = {VerificationCodeModule.Bindings.class}
)
public final class VerificationCodeModule {

	@Provides
	public final CodeVerificationView provideVerificationCodeView(VerificationCodeActivity activity) {
		// The view is the activity object itself, so any call made on the view runs the activity's
		// own methods.
		return activity;
	}

	@Provides
	public final Observable<LifecycleEvent> provideLifecycle(VerificationCodeActivity activity) {
		// The stream comes from the base lifecycle activity.
		return activity.getLifecycleEvents();
	}

	@dagger.Module
	public interface Bindings {

		/**
		 * Adds no code of its own: any request for the interface receives the Impl instance that
		 * Dagger constructs.
		 */
		@Binds
		CodeVerificationPresenter bindVerificationCodePresenter(CodeVerificationPresenterImpl codeVerificationPresenterImpl);
	}
}
