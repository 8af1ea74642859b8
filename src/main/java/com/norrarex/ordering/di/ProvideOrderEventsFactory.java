package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class ProvideOrderEventsFactory implements Factory<Observable<LifecycleEvent>> {
    /**
     * Returns the observable from the module's provideLifecycleObservable for the fragment, after
     * passing it to Preconditions.e.
     */
    public static Observable<LifecycleEvent> provideOrderEvents(AnalyticsFragmentModule module, OrderStatusFragment fragment) {
        Observable<LifecycleEvent> events = module.provideLifecycleObservable(fragment);
        Preconditions.checkNotNull(events);
        return events;
    }
}
