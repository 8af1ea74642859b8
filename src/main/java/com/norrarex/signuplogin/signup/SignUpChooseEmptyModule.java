package com.norrarex.signuplogin.signup;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the two terms fragments into TermsActivityV2's injector map. TermsActivitySubcomponent
 * lists it next to TermsActivityModule.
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
