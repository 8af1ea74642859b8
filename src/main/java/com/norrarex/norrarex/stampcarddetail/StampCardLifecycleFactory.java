/*
 * Static factory entry for the lifecycle stream: it asks the module for the fragment's lifecycle
 * events and rejects a null result.
 */
package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

public abstract class StampCardLifecycleFactory implements dagger.internal.Factory<Observable<LifecycleEvent>> {

    public static Observable<LifecycleEvent> provideLifecycle(StampCardFragmentModule stampCardFragmentModule, StampCardNcaDetailFragment fragment) {
        Observable<LifecycleEvent> lifecycle = stampCardFragmentModule.provideLifecycle(fragment);
        // Throws NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
