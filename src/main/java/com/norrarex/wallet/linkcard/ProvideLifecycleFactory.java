/*
 * Wraps LinkCardModule.provideLifecycle for Dagger; a null stream from getLifecycleEvents fails at
 * Preconditions.checkNotNull, not later in the presenter.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideLifecycleFactory implements Factory<io.reactivex.Observable<LifecycleEvent>> {

    public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(LinkCardModule instance, LinkCardFragment fragment) {
        io.reactivex.Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }

}
