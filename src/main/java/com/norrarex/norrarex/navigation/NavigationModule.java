package com.norrarex.norrarex.navigation;

import dagger.Module;

/**
 * Declares no bindings, so including this module adds nothing to a graph.
 */
@Module
public abstract class NavigationModule {
}
