package com.norrarex.bottomnavigation;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a graph.
 */
@Module
public abstract class BottomNavBindingsModule {
}
