package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.TableNumberFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class ProvideEventsFactory implements Factory<Observable<LifecycleEvent>> {
    /**
     * Returns the fragment's lifecycle observable from the module, after passing it to Preconditions.e.
     */
    public static Observable<LifecycleEvent> provideEvents(OrderingEventsModule module, TableNumberFragment fragment) {
        Observable<LifecycleEvent> events = module.provideEvents(fragment);
        Preconditions.checkNotNull(events);
        return events;
    }
}
