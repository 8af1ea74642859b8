package com.norrarex.norrarex.friends.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;

import dagger.a.g_2;

import h.b.l_2;

public final class FriendsSettingsModule_ProvideLifecycleFactory implements dagger.a.c<l_2<LifecycleEvent>> {
    /**
     * Static entry point that delegates to the module and passes the result through g_2.e before
     * returning it.
     */
    public static l_2<LifecycleEvent> provideLifecycle(FriendsSettingsModule instance, FriendsSettingsFragment fragment) {
        l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        g_2.e(lifecycle);
        return lifecycle;
    }

}
