/*
 * Activity that supplies a Dagger injector to its children. The injector field must be filled by
 * injection before androidInjector is called.
 */
package com.norrarex.norrarex.utils;

public final class FragmentTestActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.android.HasAndroidInjector {
    @javax.inject.Inject
    public dagger.android.DispatchingAndroidInjector<Object> injector;

    @Override
    public dagger.android.DispatchingAndroidInjector<Object> androidInjector() {
        dagger.android.DispatchingAndroidInjector<Object> injector = this.injector;
        if (injector != null) {
            return injector;
        }
        // An unset injector throws UninitializedPropertyAccessException here, so the following
        // throw is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("injector");
        throw null;
    }
}
