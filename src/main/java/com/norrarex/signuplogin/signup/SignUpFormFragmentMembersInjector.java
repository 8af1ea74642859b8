/*
 * Static setters that place an analytics tracker, a SignUpView listener and a SignUpFormView2
 * presenter into the fields of a TermsFragment2.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpFormView2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class SignUpFormFragmentMembersInjector implements MembersInjector<TermsFragment2> {
  public static void injectTracker(TermsFragment2 paramTermsFragment2, AnalyticsTracker paramAnalyticsTracker) {
    paramTermsFragment2.tracker = paramAnalyticsTracker;
  }
  
  /**
   * Each call replaces the fragment's listener with the given SignUpView, stored without a null
   * check.
   */
  public static void injectListener(TermsFragment2 paramTermsFragment2, SignUpView paramSignUpView) {
    paramTermsFragment2.listener = paramSignUpView;
  }
  
  public static void injectPresenter(TermsFragment2 paramTermsFragment2, SignUpFormView2 paramSignUpFormView2) {
    paramTermsFragment2.presenter = paramSignUpFormView2;
  }
}
