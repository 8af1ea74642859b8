/*
 * Static provision helper that gets the AttachmentClickListener for a ticket thread from
 * ZendeskFragmentModule. It checks that the result is not null and then returns it.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.AttachmentClickListener;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

public abstract class FragmentNavigatorFactory implements dagger.internal.Factory<AttachmentClickListener> {
  public static AttachmentClickListener provideFragmentNavigator(ZendeskFragmentModule zendeskFragmentModule,
      TicketThreadFragment ticketThreadFragment) {
    AttachmentClickListener attachmentClickListener =
        zendeskFragmentModule.provideFragmentNavigator(ticketThreadFragment);
    // A null from the module fails here with NullPointerException instead of being injected and
    // failing later.
    dagger.internal.Preconditions.checkNotNull(attachmentClickListener);
    return attachmentClickListener;
  }
}
