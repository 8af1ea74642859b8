/*
 * Static setters that store dependencies on a TicketThreadFragment: the analytics tracker and
 * strings, the help-centre interface, the comment-attachment presenter, a TagAttachmentListener
 * and an AttachmentClickListener. Each method assigns one field and returns. Nothing checks for
 * null, so a null argument leaves that field null. Two of the methods write into fields whose
 * names do not match their parameter types. The class is abstract and declares no injectMembers.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.zendeskportal.comments.CommentAttachmentPresenter;

import dagger.MembersInjector;

public abstract class TicketDetailFragmentMembersInjector implements MembersInjector<TicketThreadFragment> {

  public static void injectAnalyticsService(
      TicketThreadFragment instance, AnalyticsTracker analyticsService) {
    instance.analyticsServiceInterface = analyticsService;
  }

  public static void injectAnalyticsStrings(
      TicketThreadFragment instance, AnalyticsStrings analyticsStrings) {
    instance.analyticsStrings = analyticsStrings;
  }

  /**
   * The TagAttachmentListener is stored in createTicketFragmentInterface.
   */
  public static void injectSupportStrings(
      TicketThreadFragment instance, TagAttachmentListener supportStrings) {
    instance.createTicketFragmentInterface = supportStrings;
  }

  public static void injectHelpCentreInterface(
      TicketThreadFragment instance, HelpCentreActivityInterface helpCentreInterface) {
    instance.helpCentreActivityInterface = helpCentreInterface;
  }

  public static void injectPresenter(
      TicketThreadFragment instance, CommentAttachmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The attachment click listener is stored in ticketThreadFragmentInterface.
   */
  public static void injectAttachmentClickListener(
      TicketThreadFragment instance, AttachmentClickListener attachmentClickListener) {
    instance.ticketThreadFragmentInterface = attachmentClickListener;
  }
}
