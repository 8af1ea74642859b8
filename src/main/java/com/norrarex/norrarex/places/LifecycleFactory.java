/*
 * Static factory form of FragmentModule.provideLifecycle: it returns the fragment's lifecycle
 * event observable from the module and throws through Preconditions.checkNotNull if the module
 * yields null.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public abstract class LifecycleFactory implements Factory<Observable<LifecycleEvent>> {

    public static Observable<LifecycleEvent> provideLifecycle(FragmentModule module, PlacesFragment fragment) {
        Observable<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
        Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
