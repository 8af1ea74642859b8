/*
 * Static factory that gets a CardLinkedFragment's lifecycle event Observable from
 * CardLinkedModule.provideLifecycle and returns it only when it is non-null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.CardLinkedFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public abstract class ModalLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
    /**
     * Returns the io.reactivex.Observable<LifecycleEvent> the module gives for this fragment, after passing it to
     * dagger.internal.Preconditions.e.
     */
    public static io.reactivex.Observable<LifecycleEvent> create(CardLinkedModule module,
                                           CardLinkedFragment fragment) {
        io.reactivex.Observable<LifecycleEvent> lifecycle =
                module.provideLifecycle(fragment);
        // A null stream from the module becomes a NullPointerException here, at injection time,
        // not later at subscription.
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }


}
