package com.norrarex.norrarex.app.receivers;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = BrazeMessagingSubcomponent.class)
public interface MessagingBindingsModule {

    @Binds
    @IntoMap
    @ClassKey(BrazeMessagingReceiver.class)
    AndroidInjector.Factory<?> bindBrazeMessagingReceiverInjectorFactory(BrazeMessagingSubcomponent.Factory factory);
}
