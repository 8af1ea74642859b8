/*
 * Dagger module for the ticket-thread screen. It builds that screen's attachment presenter and
 * exposes the same TicketThreadFragment through two listener interfaces. It also exposes the host
 * activity as HelpCentreActivityInterface. The provider methods have no scope annotation, so
 * Dagger calls them again for each request.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.zendeskportal.comments.CommentAttachmentPresenter;
import com.norrarex.zendeskportal.comments.CommentAttachmentPresenterImpl;
import com.norrarex.zendeskportal.ui.AttachmentClickListener;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class ZendeskFragmentModule {

  @Provides
  public final CommentAttachmentPresenter provideSupportPresenter(TicketThreadFragment fragment,
      ZendeskRequestService zendeskRequestServiceInterface, NetworkGate connectivity) {
    // The fragment serves both as the presenter's view and as the source of its lifecycle events;
    // the connectivity gate goes in last, after the request service.
    return new CommentAttachmentPresenterImpl(fragment, fragment.getLifecycleEvents(), zendeskRequestServiceInterface, connectivity);
  }

  @Provides
  public final TagAttachmentListener provideFragmentHost(TicketThreadFragment fragment) {
    // Returns the fragment itself, so callers of this listener reach the same fragment instance
    // that is being injected.
    return fragment;
  }

  @Provides
  public final HelpCentreActivityInterface provideHelpCentreActivity(
      HelpCentreActivity activity) {
    return activity;
  }

  @Provides
  public final AttachmentClickListener provideFragmentNavigator(TicketThreadFragment fragment) {
    // Also returns the fragment itself; the navigator and the tag listener are the same object.
    return fragment;
  }
}
