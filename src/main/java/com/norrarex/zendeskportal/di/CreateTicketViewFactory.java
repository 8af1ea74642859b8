/*
 * Provides TagAttachmentListener by returning the CreateTicketFragment via CreateTicketModule, so
 * the injected listener is the fragment itself. Dagger's checkNotNull throws NullPointerException
 * if it comes back null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.CreateTicketFragment;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

public abstract class CreateTicketViewFactory implements dagger.internal.Factory<TagAttachmentListener> {

    public static TagAttachmentListener provideCreateTicketView(CreateTicketModule module, CreateTicketFragment fragment) {
        TagAttachmentListener instance = module.provideCreateTicketView(fragment);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
