/*
 * Static provider that builds the create-ticket RequestPresenter through CreateTicketModule from
 * the fragment and the Zendesk request service. Dagger's checkNotNull makes a null result throw
 * NullPointerException.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.zendeskportal.requests.RequestPresenter;
import com.norrarex.zendeskportal.ui.CreateTicketFragment;

public abstract class CreateTicketPresenterFactory implements dagger.internal.Factory<RequestPresenter> {

    public static RequestPresenter provideCreateTicketPresenter(CreateTicketModule module, CreateTicketFragment fragment, ZendeskRequestService zendeskRequestService) {
        RequestPresenter instance = module.provideCreateTicketPresenter(fragment, zendeskRequestService);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
