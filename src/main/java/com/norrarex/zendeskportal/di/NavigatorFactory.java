/*
 * Static provision helper that gets the RequestClickListener for a TicketListFragment from
 * TicketListModule and returns it after a null check.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.RequestClickListener;
import com.norrarex.zendeskportal.ui.TicketListFragment;

public abstract class NavigatorFactory implements dagger.internal.Factory<RequestClickListener> {
  public static RequestClickListener provideTicketListView(TicketListModule ticketListModule,
      TicketListFragment ticketListFragment) {
    RequestClickListener requestClickListener =
        ticketListModule.provideTicketListView(ticketListFragment);
    // checkNotNull throws NullPointerException on a null result, so nothing null is injected as
    // the listener.
    dagger.internal.Preconditions.checkNotNull(requestClickListener);
    return requestClickListener;
  }
}
