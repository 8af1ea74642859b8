package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.a.c;
import dagger.a.g_2;
import h.b.l_2;

public final class ProvideOrderEventsFactory implements c<l_2<LifecycleEvent>> {
    /**
     * Returns the observable from the module's provideLifecycleObservable for the fragment, after
     * passing it to g_2.e.
     */
    public static l_2<LifecycleEvent> provideOrderEvents(AnalyticsFragmentModule module, OrderStatusFragment fragment) {
        l_2<LifecycleEvent> events = module.provideLifecycleObservable(fragment);
        g_2.e(events);
        return events;
    }
}
