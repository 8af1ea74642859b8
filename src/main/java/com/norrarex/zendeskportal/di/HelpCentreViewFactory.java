/*
 * Static provider for HelpCentreActivityInterface through HelpCentreModule's
 * provideHelpCentreView, which returns the activity. Dagger's checkNotNull throws
 * NullPointerException on a null result.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

public abstract class HelpCentreViewFactory implements dagger.internal.Factory<HelpCentreActivityInterface> {

    public static HelpCentreActivityInterface provideHelpCentreView(HelpCentreModule module, HelpCentreActivity activity) {
        HelpCentreActivityInterface instance = module.provideHelpCentreView(activity);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
