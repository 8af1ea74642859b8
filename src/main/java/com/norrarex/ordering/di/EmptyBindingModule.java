package com.norrarex.ordering.di;

import dagger.Module;
import com.norrarex.ordering.ui.OrderingActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {OrderingActivitySubcomponent.class})
public abstract interface EmptyBindingModule {

    @Binds
    @IntoMap
    @ClassKey(OrderingActivity.class)
    AndroidInjector.Factory<?> bindOrderingActivityInjectorFactory(OrderingActivitySubcomponent.Factory factory);
}
