/*
 * Static factory that returns a ModalActivity's lifecycle event Observable via
 * ModalActivityModule.provideModalLifecycle, rejecting null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.ui.activities.ModalActivity;

public abstract class ModalLifecycleFactory2 implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
    /**
     * Returns the ModalActivity's getLifecycleEvents result via the module, after passing it to
     * dagger.internal.Preconditions.e.
     */
    public static io.reactivex.Observable<LifecycleEvent> create(ModalActivityModule module,
                                           ModalActivity activity) {
        io.reactivex.Observable<LifecycleEvent> lifecycle =
                module.provideModalLifecycle(activity);
        // Throws NullPointerException if getLifecycleEvents on the activity returned null.
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }


}
