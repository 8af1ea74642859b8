package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import com.norrarex.wallet.linkcard.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleFactory implements Factory<h.b.l_2<LifecycleEvent>> {

    /**
     * Static entry point; the provided stream goes through Preconditions.e before it is returned.
     */
    public static h.b.l_2<LifecycleEvent> provideLifecycle(LinkCardModule instance, LinkCardFragment fragment) {
        h.b.l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        Preconditions.e(lifecycle);
        return lifecycle;
    }

}
