package com.norrarex.signuplogin.signup;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {TermsDetailFragmentSubcomponent.class, TermsFragmentSubcomponent.class})
public interface SignUpChooseEmptyModule {

    @Binds
    @IntoMap
    @ClassKey(TermsFragment.class)
    AndroidInjector.Factory<?> bindTermsFragmentInjectorFactory(TermsDetailFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(TermsFragment2.class)
    AndroidInjector.Factory<?> bindTermsFragment2InjectorFactory(TermsFragmentSubcomponent.Factory factory);
}
