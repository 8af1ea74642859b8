/*
 * Static setters that place each of MyAccountFragment's injected dependencies into the matching
 * fragment field, one method per field. Nothing is checked, created or copied: each call stores
 * exactly the reference it is given, null included, and a later call for the same field replaces
 * it.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cards2.CardsPresenter;
import com.norrarex.norrarex.personaldetails.PhoneNumberPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class ViewInjector implements MembersInjector<MyAccountFragment> {
  /**
   * The fields are written directly, so they must stay non-private and reachable from this
   * package. The parameter type, not the field name, decides what each field holds, as with the
   * ExperimentService stored in paymentCardService and the SessionRepository stored in
   * securePreferenceManager.
   */
  public static void injectAccountPresenter(final MyAccountFragment myAccountFragment, PhoneNumberPresenter myAccountPresenter) {
    myAccountFragment.accountPresenter = myAccountPresenter;
  }

  public static void injectAnalytics(final MyAccountFragment myAccountFragment,
      final AnalyticsTracker analyticsTracker) {
    myAccountFragment.analytics = analyticsTracker;
  }

  public static void injectAnalyticsString(final MyAccountFragment myAccountFragment,
      final AnalyticsStrings analyticsStrings) {
    myAccountFragment.analyticsString = analyticsStrings;
  }

  public static void injectAppConfigService(final MyAccountFragment myAccountFragment,
      final AppConfigService appConfigService) {
    myAccountFragment.appConfigService = appConfigService;
  }

  public static void injectPaymentCardService(final MyAccountFragment myAccountFragment,
      final ExperimentService experimentService) {
    myAccountFragment.paymentCardService = experimentService;
  }

  public static void injectPaymentCardPresenter(final MyAccountFragment myAccountFragment,
      final CardsPresenter cardsPresenter) {
    myAccountFragment.paymentCardPresenter = cardsPresenter;
  }

  public static void injectSecurePreferenceManager(final MyAccountFragment myAccountFragment,
      final SessionRepository sessionRepository) {
    myAccountFragment.securePreferenceManager = sessionRepository;
  }
}
