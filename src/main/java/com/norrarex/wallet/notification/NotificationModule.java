package com.norrarex.wallet.notification;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = NotificationFragmentSubcomponent.class)
public interface NotificationModule {

    @Binds
    @IntoMap
    @ClassKey(NotificationFragment.class)
    AndroidInjector.Factory<?> bindNotificationFragmentInjectorFactory(NotificationFragmentSubcomponent.Factory factory);
}
