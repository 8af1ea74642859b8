/*
 * Dagger module exposing a SignUpChooseActivity as its LifecycleEventSource by returning the
 * activity itself.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import dagger.Module;
import dagger.Provides;

@Module
public final class SignUpChooseActivityModule {

    @Provides
    public final LifecycleEventSource provideView(SignUpChooseActivity activity) {
        return activity;
    }
}
