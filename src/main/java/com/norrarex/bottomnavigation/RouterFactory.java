/*
 * Static helper that fetches the RedemptionView from BottomNavModule, which returns the fragment
 * itself, and throws if that result is null.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.ui.activities.RedemptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RouterFactory implements Factory<RedemptionView> {
    public static RedemptionView provideRouter(BottomNavModule bottomNavModule, BottomNavigationFragment fragment) {
        RedemptionView provideRouter = bottomNavModule.provideRouter(fragment);
        Preconditions.checkNotNull(provideRouter);
        return provideRouter;
    }
}
