package com.norrarex.norrarex.cardMethodsContainer;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = CardsContainerSubcomponent.class)
public interface EmptyCardsModule {

    @Binds
    @IntoMap
    @ClassKey(CardsContainerFragment.class)
    AndroidInjector.Factory<?> bindCardsContainerFragmentInjectorFactory(CardsContainerSubcomponent.Factory factory);
}
