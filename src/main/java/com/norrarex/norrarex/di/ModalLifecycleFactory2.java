package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.ui.activities.ModalActivity;

public final class ModalLifecycleFactory2 implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
    /**
     * Returns the ModalActivity's getLifecycle_2 result via the module, after passing it to
     * dagger.a.g_2.e.
     */
    public static h.b.l_2<LifecycleEvent> create(ModalActivityModule module,
                                           ModalActivity activity) {
        h.b.l_2<LifecycleEvent> lifecycle =
                module.provideModalLifecycle(activity);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }


}
