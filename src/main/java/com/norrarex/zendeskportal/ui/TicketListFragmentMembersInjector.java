/*
 * Static setters that assign each of the five @Inject fields of TicketListFragment: presenter,
 * help-centre interface, request click listener, analytics tracker and analytics strings. Whatever
 * fills these fields must do so before onViewCreated, onResume and onStop run, since those use the
 * presenter, tracker and strings without null checks.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.zendeskportal.requests2.RequestListPresenter;

import dagger.MembersInjector;

public abstract class TicketListFragmentMembersInjector implements MembersInjector<TicketListFragment> {

  public static void injectAnalyticsService(
      TicketListFragment instance, AnalyticsTracker analyticsService) {
    instance.analyticsServiceInterface = analyticsService;
  }

  public static void injectAnalyticsStrings(
      TicketListFragment instance, AnalyticsStrings analyticsStrings) {
    instance.analyticsStrings = analyticsStrings;
  }

  public static void injectHelpCentreInterface(
      TicketListFragment instance, HelpCentreActivityInterface helpCentreInterface) {
    instance.helpCentreActivityInterface = helpCentreInterface;
  }

  public static void injectPresenter(
      TicketListFragment instance, RequestListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTicketListFragmentInterface(
      TicketListFragment instance, RequestClickListener ticketListFragmentInterface) {
    instance.ticketListFragmentInterface = ticketListFragmentInterface;
  }
}
