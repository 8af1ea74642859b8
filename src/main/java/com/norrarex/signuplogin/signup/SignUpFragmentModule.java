package com.norrarex.signuplogin.signup;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the "already signed up" dialog, shown by both sign-up forms, into the app's injector
 * map; each form's injector inherits it.
 */
@Module(subcomponents = SignedUpDialogSubcomponent.class)
public interface SignUpFragmentModule {
    @Binds
    @IntoMap
    @ClassKey(SignedUpDialogFragment.class)
    AndroidInjector.Factory<?> bindSignedUpDialogFragmentInjectorFactory(SignedUpDialogSubcomponent.Factory factory);
}
