package com.norrarex.main;

/**
 * Declares no bindings, so installing it adds nothing to a graph.
 */
@dagger.Module
public interface MainBindingModule {
}
