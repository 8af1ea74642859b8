/*
 * Gets HelpCentreActivityInterface from FeedbackModule, which returns the given activity. The
 * result is guarded by Dagger's checkNotNull, which throws NullPointerException on null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

public abstract class FeedbackActivityViewFactory implements dagger.internal.Factory<HelpCentreActivityInterface> {

    public static HelpCentreActivityInterface provideActivityView(FeedbackModule module, HelpCentreActivity activity) {
        HelpCentreActivityInterface instance = module.provideActivityView(activity);
        dagger.internal.Preconditions.checkNotNull(instance);
        return instance;
    }
}
