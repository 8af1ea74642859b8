package com.norrarex.signuplogin.signing;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the walkthrough fragment into SigningActivity's injector map. The activity subcomponent
 * includes it next to the presenter module.
 */
@Module(subcomponents = SigningFragmentSubcomponent.class)
public abstract class SigningBindingModule {
    @Binds
    @IntoMap
    @ClassKey(WalkthroughFragment.class)
    abstract AndroidInjector.Factory<?> bindWalkthroughFragmentInjectorFactory(SigningFragmentSubcomponent.Factory factory);
}
