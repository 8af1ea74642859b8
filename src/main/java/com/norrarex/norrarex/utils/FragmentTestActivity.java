package com.norrarex.norrarex.utils;

public final class FragmentTestActivity extends androidx.appcompat.app.d_2 implements dagger.android.HasAndroidInjector {
    private dagger.android.c<Object> injector;

    @Override
    public dagger.android.c<Object> Q1() {
        dagger.android.c<Object> injector = this.injector;
        if (injector != null) {
            return injector;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("injector");
        throw null;
    }
}
