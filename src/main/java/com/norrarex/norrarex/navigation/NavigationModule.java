package com.norrarex.norrarex.navigation;

import dagger.Module;
import com.norrarex.norrarex.ui.activities.DeeplinkRouterFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = MainActivitySubcomponent.class)
public abstract class NavigationModule {

    @Binds
    @IntoMap
    @ClassKey(DeeplinkRouterFragment.class)
    abstract AndroidInjector.Factory<?> bindDeeplinkRouterFragmentInjectorFactory(MainActivitySubcomponent.MainActivitySubcomponentFactory factory);
}
