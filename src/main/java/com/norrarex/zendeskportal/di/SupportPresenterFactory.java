/*
 * Static provision helper for the ticket-thread attachment presenter. It passes the fragment, the
 * request service and the network gate to ZendeskFragmentModule, and returns the built presenter
 * only if it is not null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.zendeskportal.comments.CommentAttachmentPresenter;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

public abstract class SupportPresenterFactory implements dagger.internal.Factory<CommentAttachmentPresenter> {
  public static CommentAttachmentPresenter provideSupportPresenter(ZendeskFragmentModule zendeskFragmentModule,
      TicketThreadFragment ticketThreadFragment,
      ZendeskRequestService zendeskRequestService, NetworkGate networkGate) {
    CommentAttachmentPresenter presenter =
        zendeskFragmentModule.provideSupportPresenter(ticketThreadFragment, zendeskRequestService, networkGate);
    // A null presenter fails here with NullPointerException, at injection time.
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
