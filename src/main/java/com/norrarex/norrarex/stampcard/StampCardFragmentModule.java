/*
 * Gives the fragment's injector two bindings taken from the fragment itself: its lifecycle event
 * stream, and the fragment as the StampCardScreen. It also pulls in the presenter and service
 * bindings.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Module;
import dagger.Provides;

@Module(
    includes = {StampCardBindingModule.class}
)
public final class StampCardFragmentModule {

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(StampCardFragment fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final StampCardScreen provideView(StampCardFragment fragment) {
        return fragment;
    }
}
