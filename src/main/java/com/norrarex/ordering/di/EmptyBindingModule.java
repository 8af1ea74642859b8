package com.norrarex.ordering.di;

import dagger.Module;

/**
 * Interface module with no bindings; including it adds nothing to a graph.
 */
@Module
public abstract interface EmptyBindingModule {}
