/*
 * Dagger subcomponent that injects one messaging receiver and installs only the empty messaging
 * module. Its factory binds the receiver passed to create as the seed instance of the graph.
 */
package com.norrarex.norrarex.app.receivers;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {BrazeMessagingModule.class})
public interface BrazeMessagingSubcomponent extends AndroidInjector<BrazeMessagingReceiver> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrazeMessagingReceiver> {
        @Override
        AndroidInjector<BrazeMessagingReceiver> create(@BindsInstance BrazeMessagingReceiver seedInstance);
    }
}
