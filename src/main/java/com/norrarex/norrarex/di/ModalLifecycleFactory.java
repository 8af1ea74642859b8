package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.CardLinkedFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public final class ModalLifecycleFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
    /**
     * Returns the h.b.l_2<LifecycleEvent> the module gives for this fragment, after passing it to
     * dagger.a.g_2.e.
     */
    public static h.b.l_2<LifecycleEvent> create(CardLinkedModule module,
                                           CardLinkedFragment fragment) {
        h.b.l_2<LifecycleEvent> lifecycle =
                module.provideLifecycle(fragment);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }


}
