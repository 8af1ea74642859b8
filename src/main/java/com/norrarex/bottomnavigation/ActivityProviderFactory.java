/*
 * Static helper that asks BottomNavModule for the review launcher of a given fragment and throws
 * on a null result, so callers always receive a non-null ReviewLauncher.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.location.ReviewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActivityProviderFactory implements Factory<ReviewLauncher> {
    public static ReviewLauncher provideActivityProvider(BottomNavModule bottomNavModule, BottomNavigationFragment fragment) {
        ReviewLauncher provideActivityProvider = bottomNavModule.provideActivityProvider(fragment);
        Preconditions.checkNotNull(provideActivityProvider);
        return provideActivityProvider;
    }
}
