package com.norrarex.norrarex.di.component;

import dagger.Module;

/**
 * Empty module: including it adds no bindings to any component.
 */
@Module
public abstract class ActivityBindingsModule {
}
