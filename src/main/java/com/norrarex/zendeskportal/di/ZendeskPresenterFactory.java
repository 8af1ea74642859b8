/*
 * Static provision helper for the ticket-list presenter. It forwards the fragment, the request
 * service, the network gate and the key-value store to TicketListModule. It returns the presenter
 * only after checking that it is not null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.zendeskportal.requests2.RequestListPresenter;
import com.norrarex.zendeskportal.ui.TicketListFragment;

public abstract class ZendeskPresenterFactory implements dagger.internal.Factory<RequestListPresenter> {
  public static RequestListPresenter provideTicketListPresenter(TicketListModule ticketListModule,
      TicketListFragment ticketListFragment, ZendeskRequestService zendeskRequestService,
      NetworkGate networkGate, KeyValueStore keyValueStore) {
    RequestListPresenter presenter =
        ticketListModule.provideTicketListPresenter(ticketListFragment, zendeskRequestService, networkGate, keyValueStore);
    // Throws NullPointerException when the module yields null, so the list fragment never receives
    // a missing presenter.
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
