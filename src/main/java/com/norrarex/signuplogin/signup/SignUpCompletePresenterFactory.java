/*
 * Builds the VersionCheckPresenter for the sign-up completion screen by handing the activity and
 * an ExperimentService to SignUpCompleteActivityModule.providePresenter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.versioncheck.VersionCheckPresenter;
import com.norrarex.norrarex.location.ExperimentService;

public abstract class SignUpCompletePresenterFactory implements dagger.internal.Factory<VersionCheckPresenter> {
  public static VersionCheckPresenter proxyProvidePresenter(SignUpCompleteActivityModule paramSignUpCompleteActivityModule, SignUpCompleteActivity paramSignUpCompleteActivity, ExperimentService paramExperimentService) {
    // The module decides which presenter is built; this method only adds the null check that
    // follows.
    VersionCheckPresenter presenter = paramSignUpCompleteActivityModule.providePresenter(paramSignUpCompleteActivity, paramExperimentService);
    // Ensures the provided presenter is not null
    dagger.internal.Preconditions.checkNotNull(presenter);
    // Reached only for a non-null presenter, because checkNotNull throws NullPointerException on
    // null.
    return presenter;
  }
}
