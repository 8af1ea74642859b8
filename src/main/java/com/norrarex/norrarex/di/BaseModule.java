package com.norrarex.norrarex.di;

import dagger.Module;

/**
 * Declares no bindings; including it adds nothing to a graph.
 */
@Module
public interface BaseModule {

}
