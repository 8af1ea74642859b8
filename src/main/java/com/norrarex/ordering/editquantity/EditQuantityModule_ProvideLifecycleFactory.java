/*
 * Gets the fragment's lifecycle event stream through the module. A null stream is rejected with a
 * NullPointerException, so the failure shows up during injection.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

public final class EditQuantityModule_ProvideLifecycleFactory {

    public static Observable<LifecycleEvent> provideLifecycle(EditQuantityModule module, EditQuantityFragment fragment) {
        Observable<LifecycleEvent> provideLifecycle = module.provideLifecycle(fragment);
        dagger.internal.Preconditions.checkNotNull(provideLifecycle);
        return provideLifecycle;
    }
}
