/*
 * Provides HelpCentreActivityInterface for the create-ticket graph by asking CreateTicketModule,
 * which returns the activity unchanged. Dagger's checkNotNull throws a NullPointerException if the
 * result is null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

public abstract class CreateTicketActivityViewFactory implements dagger.internal.Factory<HelpCentreActivityInterface> {

    public static HelpCentreActivityInterface provideActivityView(CreateTicketModule module, HelpCentreActivity activity) {
        HelpCentreActivityInterface instance = module.provideActivityView(activity);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
