/*
 * Static helper that reads the fragment's lifecycle event stream through BottomNavModule and
 * throws if the module returns null instead of a stream.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BottomNavLifecycleFactory implements Factory<io.reactivex.Observable<LifecycleEvent>> {
    public static io.reactivex.Observable<LifecycleEvent> provideBottomNavLifecycle(BottomNavModule bottomNavModule, BottomNavigationFragment fragment) {
        io.reactivex.Observable<LifecycleEvent> provideBottomNavLifecycle = bottomNavModule.provideBottomNavLifecycle(fragment);
        Preconditions.checkNotNull(provideBottomNavLifecycle);
        return provideBottomNavLifecycle;
    }
}
