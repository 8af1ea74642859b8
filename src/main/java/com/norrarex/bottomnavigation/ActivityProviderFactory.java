package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.location.ReviewLauncher;

import com.norrarex.bottomnavigation.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<ReviewLauncher> {
    /**
     * Builds a new InAppReviewLauncher on every call, bound to the fragment's current activity.
     */
    public static ReviewLauncher provideActivityProvider(BottomNavModule bottomNavModule, BottomNavigationFragment fragment) {
        ReviewLauncher provideActivityProvider = bottomNavModule.provideActivityProvider(fragment);
        Preconditions.checkNotNull(provideActivityProvider);
        return provideActivityProvider;
    }
}
