package com.norrarex.norrarex.storeFinder.di;

import dagger.Module;

/**
 * This module declares no bindings, so including it adds nothing to the graph.
 */
@Module
public abstract class StoreFinderBindingModule {

}
