/*
 * Dagger factory for the home-class supplier: get delegates to the static provide method, which
 * asks NavigationModule for a new supplier and throws if it is null. The module needs no other
 * inputs, so only the module itself is stored.
 */
package com.norrarex.di;

import com.norrarex.norrarex.nav.destination.HomeClassSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationSpecifierFactory implements Factory<HomeClassSupplier> {
    private final NavigationModule module;

    public NavigationSpecifierFactory(NavigationModule navigationModule) {
        this.module = navigationModule;
    }

    public static NavigationSpecifierFactory create(NavigationModule navigationModule) {
        return new NavigationSpecifierFactory(navigationModule);
    }

    public static HomeClassSupplier provideSpecifier(NavigationModule navigationModule) {
        HomeClassSupplier provideSpecifier = navigationModule.provideSpecifier();
        Preconditions.checkNotNull(provideSpecifier);
        return provideSpecifier;
    }

    @Override
    public HomeClassSupplier get() {
        return provideSpecifier(this.module);
    }
}
