/*
 * Exposes the UpdateAppDialogFragment bound by its subcomponent's factory as the
 * LifecycleEventSource for bindings inside that subcomponent.
 */
package com.norrarex.appupdate.injection;

import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class UpdateAppFragmentModule {
    @Provides
    public LifecycleEventSource provideUpdateAppFragment(UpdateAppDialogFragment updateAppFragment) {
        return updateAppFragment;
    }
}
