/*
 * Dagger subcomponent that injects a single receiver and installs only the empty receiver module.
 * Its factory binds the receiver passed to create as the seed instance.
 */
package com.norrarex.norrarex.app.receivers;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MixpanelReceiverModule.class)
public interface MixpanelSubcomponent extends AndroidInjector<MixpanelReceiver> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MixpanelReceiver> {
        @Override
        AndroidInjector<MixpanelReceiver> create(@BindsInstance MixpanelReceiver seedInstance);
    }
}
