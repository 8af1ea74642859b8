package com.norrarex.signuplogin.signup;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds TermsActivityV2 into the app's injector map.
 */
@Module(subcomponents = TermsActivitySubcomponent.class)
public interface TermsFragmentEmptyModule {
    @Binds
    @IntoMap
    @ClassKey(TermsActivityV2.class)
    AndroidInjector.Factory<?> bindTermsActivityV2InjectorFactory(TermsActivitySubcomponent.Factory factory);
}
