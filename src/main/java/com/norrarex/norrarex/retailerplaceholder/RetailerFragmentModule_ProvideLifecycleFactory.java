package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import h.b.l_2;

public final class RetailerFragmentModule_ProvideLifecycleFactory implements dagger.a.c<l_2<LifecycleEvent>> {
    /**
     * Delegates to the module instance and passes the result through dagger.a.g_2.e before
     * returning it.
     */
    public static l_2<LifecycleEvent> provideLifecycle(RetailerFragmentModule instance, RetailerPlaceholderFragment fragment) {
        l_2<LifecycleEvent> provideLifecycle = instance.provideLifecycle(fragment);
        dagger.a.g_2.e(provideLifecycle);
        return provideLifecycle;
    }
}
