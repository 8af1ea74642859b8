/*
 * Dagger module for ticket creation. It builds a RequestPresenterImpl from the
 * CreateTicketFragment, its lifecycle events and the Zendesk request service. It exposes the
 * fragment as TagAttachmentListener and the activity as HelpCentreActivityInterface.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.zendeskportal.requests.RequestPresenter;
import com.norrarex.zendeskportal.requests.RequestPresenterImpl;
import com.norrarex.zendeskportal.ui.CreateTicketFragment;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import dagger.Module;
import dagger.Provides;

@Module
public final class CreateTicketModule {

    @Provides
    public final RequestPresenter provideCreateTicketPresenter(CreateTicketFragment fragment, ZendeskRequestService zendeskRequestServiceInterface) {
        return new RequestPresenterImpl(fragment, fragment.getLifecycleEvents(), zendeskRequestServiceInterface);
    }

    @Provides
    public final TagAttachmentListener provideCreateTicketView(CreateTicketFragment fragment) {
        return fragment;
    }

    @Provides
    public final HelpCentreActivityInterface provideActivityView(HelpCentreActivity activity) {
        return activity;
    }
}
