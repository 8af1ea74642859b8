package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SignUpActivityV2. The bound instance supplies both the activity and the lifecycle
 * for SignUpPresenter3.
 */
@Subcomponent(modules = SignUpActivityV2Module.class)
public interface SignUpActivityV2Subcomponent extends AndroidInjector<SignUpActivityV2> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignUpActivityV2> {
        @Override
        AndroidInjector<SignUpActivityV2> create(@BindsInstance SignUpActivityV2 instance);
    }
}
