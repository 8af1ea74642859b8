/*
 * Dagger subcomponent that injects one NotificationFragment; dagger-android creates it through the
 * factory, which binds the fragment being injected into this graph.
 */
package com.norrarex.wallet.notification;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        NotificationFragmentModule.class
})
public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationFragment> {
        @Override
        AndroidInjector<NotificationFragment> create(@BindsInstance NotificationFragment instance);
    }
}
