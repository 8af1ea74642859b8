/*
 * Declares an empty Dagger module that adds no bindings to any graph that includes it.
 */
package com.norrarex.norrarex.di;

import dagger.Module;

@Module
public interface CommonModule {
}
