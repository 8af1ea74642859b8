/*
 * Static helper that gets the navigator from MainModule for a given activity. Dagger's
 * Preconditions throws a NullPointerException if the activity returns null, so injection fails at
 * once instead of storing a null navigator.
 */
package com.norrarex.main;

import com.norrarex.norrarex.navigation.Navigator;

public abstract class MainNavigatorFactory implements dagger.internal.Factory<Navigator> {
    public static Navigator proxyProvideMainNavigator(MainModule primaryModule, MainActivity secondaryModule) {
        Navigator provideMainNavigator = primaryModule.provideMainNavigator(secondaryModule);
        dagger.internal.Preconditions.checkNotNull(provideMainNavigator);
        return provideMainNavigator;
    }
}
