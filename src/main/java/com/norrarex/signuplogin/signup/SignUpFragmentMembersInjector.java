/*
 * Static setters that place an analytics tracker, a SignUpView listener and a TermsView presenter
 * into the fields of a TermsFragment.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.TermsView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class SignUpFragmentMembersInjector implements MembersInjector<TermsFragment> {
  /**
   * The tracker lands in the field named dependencies, unlike the TermsFragment2 setters, which
   * use a field named tracker.
   */
  public static void injectDependencies(TermsFragment paramTermsFragment, AnalyticsTracker paramAnalyticsTracker) {
    paramTermsFragment.dependencies = paramAnalyticsTracker;
  }
  
  public static void injectListener(TermsFragment paramTermsFragment, SignUpView paramSignUpView) {
    paramTermsFragment.listener = paramSignUpView;
  }
  
  public static void injectPresenter(TermsFragment paramTermsFragment, TermsView paramTermsView) {
    paramTermsFragment.presenter = paramTermsView;
  }
}
