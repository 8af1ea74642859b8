package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.TableNumberFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.a.c;
import dagger.a.g_2;
import h.b.l_2;

public final class ProvideEventsFactory implements c<l_2<LifecycleEvent>> {
    /**
     * Returns the fragment's lifecycle observable from the module, after passing it to g_2.e.
     */
    public static l_2<LifecycleEvent> provideEvents(OrderingEventsModule module, TableNumberFragment fragment) {
        l_2<LifecycleEvent> events = module.provideEvents(fragment);
        g_2.e(events);
        return events;
    }
}
