/*
 * Static setters that write dependencies straight into the fields of a SearchArticlesFragment
 * instance: the analytics tracker, analytics strings, experiment service, help-centre interface
 * and search presenter. Each method assigns one field and does nothing else.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.zendeskportal.search.SearchContract;

import dagger.MembersInjector;

/**
 * Abstract, with only static methods; it does not implement injectMembers itself, so a concrete
 * subclass would have to.
 */
public abstract class SectionsFragmentMembersInjector implements MembersInjector<SearchArticlesFragment> {

  public static void injectAnalyticsService(
      SearchArticlesFragment instance, AnalyticsTracker analyticsService) {
    instance.analyticsServiceInterface = analyticsService;
  }

  public static void injectAnalyticsStrings(
      SearchArticlesFragment instance, AnalyticsStrings analyticsStrings) {
    instance.analyticsStrings = analyticsStrings;
  }

  public static void injectSupportStrings(
      SearchArticlesFragment instance, ExperimentService supportStrings) {
    instance.experimentService = supportStrings;
  }

  public static void injectHelpCentreInterface(
      SearchArticlesFragment instance, HelpCentreActivityInterface helpCentreInterface) {
    instance.helpCentreActivityInterface = helpCentreInterface;
  }

  public static void injectPresenter(
      SearchArticlesFragment instance, SearchContract presenter) {
    instance.presenter = presenter;
  }
}
