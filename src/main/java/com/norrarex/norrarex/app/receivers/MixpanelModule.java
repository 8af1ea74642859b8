package com.norrarex.norrarex.app.receivers;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = MixpanelSubcomponent.class)
public interface MixpanelModule {

    @Binds
    @IntoMap
    @ClassKey(MixpanelReceiver.class)
    AndroidInjector.Factory<?> bindMixpanelReceiverInjectorFactory(MixpanelSubcomponent.Factory factory);
}
