package com.norrarex.norrarex.stampcard;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Provider;

import com.norrarex.norrarex.stampcard.Factory;

/**
 * Supplies the value of the fragment's getLifecycleEvents to the StampCardPresenterImpl
 * constructor.
 */
public final class StampCardFragmentModule_ProvideLifecycleFactory implements Factory<h.b.l_2<LifecycleEvent>> {

    private final StampCardFragmentModule module;

    private final Provider<StampCardFragment> fragmentProvider;

    public StampCardFragmentModule_ProvideLifecycleFactory(
            StampCardFragmentModule module, Provider<StampCardFragment> fragmentProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public h.b.l_2<LifecycleEvent> get() {
        // Delegates to the static method, so instance and static callers take the same path.
        return provideLifecycle(module, fragmentProvider.get());
    }

    public static h.b.l_2<LifecycleEvent> provideLifecycle(
            StampCardFragmentModule instance, StampCardFragment fragment) {
        h.b.l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }
}
