package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import com.norrarex.bottomnavigation.Factory;
import dagger.internal.Preconditions;

public final class BottomNavLifecycleFactory implements Factory<h.b.l_2<LifecycleEvent>> {
    /**
     * Forwards whatever the fragment's getLifecycleEvents() returns; this method builds nothing
     * itself.
     */
    public static h.b.l_2<LifecycleEvent> provideBottomNavLifecycle(BottomNavModule bottomNavModule, BottomNavigationFragment fragment) {
        h.b.l_2<LifecycleEvent> provideBottomNavLifecycle = bottomNavModule.provideBottomNavLifecycle(fragment);
        Preconditions.e(provideBottomNavLifecycle);
        return provideBottomNavLifecycle;
    }
}
