package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;

public abstract class ManagePasscodePresenterFactory implements dagger.internal.Factory<LifecycleEventSource> {
    /**
     * Returns the LifecycleEventSource that ManagePasscodeModule gives for this activity, after
     * passing it to dagger.internal.Preconditions.e.
     */
    public static LifecycleEventSource create(ManagePasscodeModule module, ManagePasscodeActivity activity) {
        LifecycleEventSource lifecycleProvider = module.provideLifecycleProvider(activity);
        dagger.internal.Preconditions.checkNotNull(lifecycleProvider);
        return lifecycleProvider;
    }
}
