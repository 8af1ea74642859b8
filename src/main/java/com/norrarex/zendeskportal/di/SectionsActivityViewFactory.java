/*
 * Returns HelpCentreActivityInterface from SectionsModule, which simply hands back the activity.
 * Dagger's checkNotNull confirms the result is not null and otherwise throws NullPointerException.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

public abstract class SectionsActivityViewFactory implements dagger.internal.Factory<HelpCentreActivityInterface> {

    public static HelpCentreActivityInterface provideActivityView(SectionsModule module, HelpCentreActivity activity) {
        HelpCentreActivityInterface instance = module.provideActivityView(activity);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
