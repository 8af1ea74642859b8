/*
 * Dagger module binding HelpCentreActivityInterface to the HelpCentreActivity instance, so
 * anything injected with the interface receives that activity object.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.Module;
import dagger.Provides;

@Module
public final class ActivityViewModule {

    @Provides
    public final HelpCentreActivityInterface provideActivityView(HelpCentreActivity activity) {
        return activity;
    }
}
