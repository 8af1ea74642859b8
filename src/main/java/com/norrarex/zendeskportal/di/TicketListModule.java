/*
 * Dagger module for the ticket list. It builds a RequestListPresenterImpl from the
 * TicketListFragment, that fragment's lifecycle events, the Zendesk request service, a NetworkGate
 * and a key-value store. It exposes the fragment as RequestClickListener and the activity as
 * HelpCentreActivityInterface.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.zendeskportal.requests2.RequestListPresenter;
import com.norrarex.zendeskportal.requests2.RequestListPresenterImpl;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.RequestClickListener;
import com.norrarex.zendeskportal.ui.TicketListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class TicketListModule {

    @Provides
    public final RequestListPresenter provideTicketListPresenter(TicketListFragment fragment, ZendeskRequestService zendeskRequestService, NetworkGate connectivity, KeyValueStore sharedPreferenceService) {
        return new RequestListPresenterImpl(fragment, fragment.getLifecycleEvents(), zendeskRequestService, connectivity, sharedPreferenceService);
    }

    @Provides
    public final HelpCentreActivityInterface provideActivityView(HelpCentreActivity activity) {
        return activity;
    }

    @Provides
    public final RequestClickListener provideTicketListView(TicketListFragment fragment) {
        return fragment;
    }
}
