package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;

public final class ManagePasscodePresenterFactory implements dagger.a.c<LifecycleEventSource> {
    /**
     * Returns the LifecycleEventSource that ManagePasscodeModule gives for this activity, after
     * passing it to dagger.a.g_2.e.
     */
    public static LifecycleEventSource create(ManagePasscodeModule module, ManagePasscodeActivity activity) {
        LifecycleEventSource lifecycleProvider = module.provideLifecycleProvider(activity);
        dagger.a.g_2.e(lifecycleProvider);
        return lifecycleProvider;
    }
}
