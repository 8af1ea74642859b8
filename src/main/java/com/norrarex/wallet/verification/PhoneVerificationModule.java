package com.norrarex.wallet.verification;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = PhoneVerificationFragmentSubcomponent.class)
public interface PhoneVerificationModule {

    @Binds
    @IntoMap
    @ClassKey(PhoneVerificationFragment.class)
    AndroidInjector.Factory<?> bindPhoneVerificationFragmentInjectorFactory(PhoneVerificationFragmentSubcomponent.Factory factory);
}
