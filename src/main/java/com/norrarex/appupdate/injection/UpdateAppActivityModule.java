/*
 * Exposes the UpdateAppActivity that its subcomponent's factory bound as the LifecycleEventSource
 * for bindings in that subcomponent.
 */
package com.norrarex.appupdate.injection;

import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class UpdateAppActivityModule {
    @Provides
    public LifecycleEventSource provideUpdateAppActivity(UpdateAppActivity appUpdateAppActivity) {
        return appUpdateAppActivity;
    }
}
