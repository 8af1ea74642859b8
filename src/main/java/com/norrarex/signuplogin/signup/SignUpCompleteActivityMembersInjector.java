/*
 * Static setters that write a navigator and a version-check presenter straight into the fields of
 * a SignUpCompleteActivity, so those fields must be visible within this package.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.versioncheck.VersionCheckPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.MembersInjector;

public abstract class SignUpCompleteActivityMembersInjector implements MembersInjector<SignUpCompleteActivity> {
  /**
   * Each call replaces appNavigator; the value is stored as given, with no null check.
   */
  public static void injectAppNavigation(SignUpCompleteActivity paramSignUpCompleteActivity, Navigator paramNavigator) {
    paramSignUpCompleteActivity.appNavigator = paramNavigator;
  }
  
  public static void injectPresenter(SignUpCompleteActivity paramSignUpCompleteActivity, VersionCheckPresenter paramVersionCheckPresenter) {
    paramSignUpCompleteActivity.presenter = paramVersionCheckPresenter;
  }
}
