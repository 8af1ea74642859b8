/*
 * Dagger module that supplies a VersionCheckPresenter for SignUpCompleteActivity, built as a
 * VersionCheckPresenterImpl from the activity, its lifecycle events and the injected
 * ExperimentService.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.versioncheck.VersionCheckPresenter;
import com.norrarex.signuplogin.versioncheck.VersionCheckPresenterImpl;
import com.norrarex.norrarex.location.ExperimentService;
import dagger.Module;
import dagger.Provides;

@Module
public final class SignUpCompleteActivityModule {

    /**
     * Unscoped, so each request builds a new presenter.
     */
    @Provides
    public final VersionCheckPresenter providePresenter(SignUpCompleteActivity activity, ExperimentService experimentService) {
        return new VersionCheckPresenterImpl(activity, activity.getLifecycleEvents(), experimentService);
    }
}
