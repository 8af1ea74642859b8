/*
 * Static provision helper that gets the TagAttachmentListener for a ticket thread from
 * ZendeskFragmentModule. It rejects a null result before returning the listener.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.TagAttachmentListener;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

public abstract class FragmentHostFactory implements dagger.internal.Factory<TagAttachmentListener> {
  public static TagAttachmentListener provideFragmentHost(ZendeskFragmentModule zendeskFragmentModule,
      TicketThreadFragment ticketThreadFragment) {
    TagAttachmentListener tagAttachmentListener =
        zendeskFragmentModule.provideFragmentHost(ticketThreadFragment);
    // checkNotNull throws NullPointerException when the module returns null, so a null listener
    // never enters the graph.
    dagger.internal.Preconditions.checkNotNull(tagAttachmentListener);
    return tagAttachmentListener;
  }
}
