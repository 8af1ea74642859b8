package com.norrarex.ordering.editquantity;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import h.b.l_2;

public final class EditQuantityModule_ProvideLifecycleFactory {

    /**
     * Delegates to the module, so the lifecycle stream always belongs to the fragment being
     * injected.
     */
    public static l_2<LifecycleEvent> provideLifecycle(EditQuantityModule module, EditQuantityFragment fragment) {
        l_2<LifecycleEvent> provideLifecycle = module.provideLifecycle(fragment);
        dagger.a.g_2.e(provideLifecycle);
        return provideLifecycle;
    }
}
